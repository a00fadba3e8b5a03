package com.jd.ssfz.util.LangUtil;

/**
 * 应用语言：跟随系统，或 SpMsg.LANG 中保存的语言标签（如 "zh"、"en"）
 */
public enum MultiLanguageType {
    /**
     * MultiLanguageUtil takes the language from the saved tag, not from these values.
     */
    FOLLOW_SYSTEM, CHINESE, ENGLISH
}
