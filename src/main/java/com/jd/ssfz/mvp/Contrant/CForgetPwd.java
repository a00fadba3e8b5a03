/*
 * Pairs code-sending and password-reset requests, each given a URL and string parameters, with
 * view callbacks that each receive a plain string.
 */
package com.jd.ssfz.mvp.Contrant;

import com.jd.ssfz.mvp.base.BaseView;

import java.util.Map;

public interface CForgetPwd {
    public interface IPForgetPwd extends BaseView {
        void sendCode(String url, Map<String, String> map);

        void forgetPwd(String url, Map<String, String> map);
    }

    public interface IVForgetPwd extends BaseView {
        void sendCodeSuccess(String s);

        void forgetPwdSuccess(String s);
    }
}
