package com.sylatia.huohui.model;

/**
 * A bank the user can add a card of, with the background and icon its cards are drawn with.
 */
public class BankInfo {
    private int id;
    private String name;
    private int bgRes;
    private int iconRes;

    public BankInfo(int id, String name, int bgRes, int iconRes) {
        this.id = id;
        this.name = name;
        this.bgRes = bgRes;
        this.iconRes = iconRes;
    }

    public String getName() {
        return name;
    }

    public int getBgRes() {
        return bgRes;
    }

    public int getIconRes() {
        return iconRes;
    }
}
