/*
 * One request for share data, given a URL and string parameters, whose callback receives a
 * ShareBean.
 */
package com.jd.ssfz.mvp.Contrant;

import com.jd.ssfz.entry.ShareBean;
import com.jd.ssfz.mvp.base.BaseView;

import java.util.Map;

public interface CShare {
    public interface IPShare extends BaseView {
        void getShare(String url, Map<String, String> map);
    }
    public interface IVShare extends BaseView {
        void getShareSuccess(ShareBean shareBean);
    }
}
