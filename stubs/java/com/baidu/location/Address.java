// Stand-in for the Baidu map SDK (com.baidu.*), which no registry here serves and whose engine is
// native code: the parts of an address.
package com.baidu.location;

public class Address {
    public String city;
    public String district;
    public String address;
}
