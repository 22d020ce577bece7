package com.syretro.zhhc.bean;

/**
 * A community hospital.
 */
public class Dj_HospitalItem {
}
