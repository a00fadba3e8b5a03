/*
 * Pairs login and version requests, each a URL with string parameters, with view callbacks
 * receiving a LoginBean and a VersionBean; the login callback is named getLoingSuccess.
 */
package com.jd.ssfz.mvp.Contrant;

import com.jd.ssfz.entry.LoginBean;
import com.jd.ssfz.entry.VersionBean;
import com.jd.ssfz.mvp.base.BaseView;

import java.util.Map;

public interface CLogin {
    public interface IPLogin extends BaseView {
        void login(String url, Map<String, String> map);

        void getVersion(String url, Map<String, String> map);
    }

    public interface IVLogin extends BaseView {
        void getLoingSuccess(LoginBean listBean);

        void getVersionSuccess(VersionBean listBean);
    }
}
