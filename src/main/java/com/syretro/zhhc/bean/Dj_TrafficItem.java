package com.syretro.zhhc.bean;

/**
 * A tile of the travel page: title, icon and page, as a convenience-query tile has them.
 */
public class Dj_TrafficItem extends Dj_GovItem {
}
