/*
 * Groups three requests (version, main data and reward), each a URL plus string parameters; IVMain
 * mirrors them in the same order with callbacks taking a VersionBean, a MainBean and a string.
 */
package com.jd.ssfz.mvp.Contrant;

import com.jd.ssfz.entry.MainBean;
import com.jd.ssfz.entry.VersionBean;
import com.jd.ssfz.mvp.base.BaseView;

import java.util.Map;

public interface CMain {
    public interface IPMain extends BaseView {
        void getVersion(String url, Map<String, String> map);
        void getMain(String url, Map<String, String> map);
        void getReward(String url, Map<String, String> map);
    }

    public interface IVMain extends BaseView {
        void getVersionSuccess(VersionBean versionBean);
        void getMainSuccess(MainBean mainBean);
        void getRewardSuccess(String s);
    }
}
