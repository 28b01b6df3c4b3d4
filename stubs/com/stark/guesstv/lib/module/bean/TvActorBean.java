package com.stark.guesstv.lib.module.bean;

/** Stand-in for the unpublished quiz library com.stark.guesstv.lib: one quiz entry, its name and picture. */
public class TvActorBean {
    public String name;
    public String imgName;
}
