/*
 * One request for team data, given a URL and string parameters; its callback receives a MyTeamBean
 * together with a boolean read flag.
 */
package com.jd.ssfz.mvp.Contrant;

import com.jd.ssfz.entry.MyTeamBean;
import com.jd.ssfz.mvp.base.BaseView;

import java.util.Map;

public interface CMyTeam {
    public interface IPMyTeam extends BaseView {
        void getMyTeam(String url, Map<String, String> map);
    }

    public interface IVMyTeam extends BaseView {
        void getMyTeamSuccess(MyTeamBean myTeamBean,boolean read);
    }
}
