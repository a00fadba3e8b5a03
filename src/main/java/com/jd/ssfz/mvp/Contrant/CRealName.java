/*
 * Pairs four real-name requests (sending a code, submitting, fetching and getImageUrl) with
 * callbacks that get strings for the first two, then a RealNameBean and an ImageBean.
 */
package com.jd.ssfz.mvp.Contrant;

import com.jd.ssfz.entry.ImageBean;
import com.jd.ssfz.entry.RealNameBean;
import com.jd.ssfz.mvp.base.BaseView;

import java.io.File;
import java.util.Map;

public interface CRealName {
    public interface IPRealName extends BaseView {
        void sendCode(String url, Map<String, String> map);

        void realName(String url, Map<String, String> map);

        void getRealName(String url, Map<String, String> map);

        /**
         * Takes a File and a type string besides the URL and parameter map used by every other
         * request here.
         */
        void getImageUrl(String url, File file, String type, Map<String, String> parmas);
    }

    public interface IVRealName extends BaseView {
        void sendCodeSuccess(String s);

        void realNameSuccess(String s);

        void getRealNameSuccess(RealNameBean realNameBean);

        void getImageUrlSuccess(ImageBean imageBean);
    }
}
