package com.viewpagerindicator;

/**
 * What GuideFragment shows: the page pictures, the indicator's colours (resources) for the page
 * shown and the others, and the button picture of the last page. Set before the fragment is added.
 */
public class GFConstant {
    public static int[] PIC_LIST = new int[0];
    public static int F_COLOR;
    public static int S_COLOR;
    public static int BT_PIC;
}
