/*
 * Holds one navigation tab: the constructor fixes the text and both icon ids, and only the
 * selected flag can change later.
 */
package com.jd.ssfz.entry;

/**
 * 底部导航标签：文字、选中与未选中图标、是否选中
 */
public class NativeGuideBean {
    private String text;
    /**
     * Shown while the tab is selected; unSelectImg is shown otherwise.
     */
    private int selectImg;
    private int unSelectImg;
    private boolean select;

    public NativeGuideBean(String text, int selectImg, int unSelectImg, boolean select) {
        this.text = text;
        this.selectImg = selectImg;
        this.unSelectImg = unSelectImg;
        this.select = select;
    }

    public String getText() {
        return text;
    }

    public int getSelectImg() {
        return selectImg;
    }

    public int getUnSelectImg() {
        return unSelectImg;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Nothing here keeps only one tab selected; callers must clear the other tabs' flags
     * themselves.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
