/*
 * Pairs profile requests (fetching data and changing icon or nickname), each a URL plus string
 * parameters, with callbacks that get a MineBean or strings.
 */
package com.jd.ssfz.mvp.Contrant;

import com.jd.ssfz.entry.ImageBean;
import com.jd.ssfz.entry.MineBean;
import com.jd.ssfz.mvp.base.BaseView;

import java.io.File;
import java.util.Map;

public interface CMine {
    public interface IPMine extends BaseView {
        void getMine(String url, Map<String, String> map);

        void modifyIcon(String url, Map<String, String> map);

        void modifyNick(String url, Map<String, String> map);

        /**
         * Unlike the other requests, this one also carries a File and a type string, and its
         * callback receives an ImageBean.
         */
        void getImageUrl(String url, File file, String type, Map<String, String> parmas);
    }

    public interface IVMine extends BaseView {
        void getMineSuccess(MineBean mineBean);

        void modifyIconSuccess(String s);

        void modifyNickSuccess(String s);

        void getImageUrlSuccess(ImageBean imageBean);
    }
}
