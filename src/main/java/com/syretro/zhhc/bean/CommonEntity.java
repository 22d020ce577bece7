package com.syretro.zhhc.bean;

import java.io.Serializable;

/**
 * A service of the "my services" list and its kind.
 */
public class CommonEntity implements Serializable {
    private String name;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
