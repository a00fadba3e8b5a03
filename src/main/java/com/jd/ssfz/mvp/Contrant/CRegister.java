/*
 * Pairs code-sending and registration requests, each given a URL and string parameters, with view
 * callbacks that each receive a plain string.
 */
package com.jd.ssfz.mvp.Contrant;

import com.jd.ssfz.mvp.base.BaseView;

import java.util.Map;

public interface CRegister {
    public interface IPRegister extends BaseView {
        void sendCode(String url, Map<String, String> map);

        void register(String url, Map<String, String> map);
    }

    public interface IVRegister  extends BaseView {
        void sendCodeSuccess(String s);

        void registerSuccess(String s);
    }
}
