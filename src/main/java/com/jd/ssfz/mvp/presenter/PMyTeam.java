/*
 * Presenter with one form post that loads team data into a MyTeamBean and passes it to the view
 * along with a false second argument; on failure it only shows msg as a toast.
 */
package com.jd.ssfz.mvp.presenter;

import com.jd.ssfz.entry.MyTeamBean;
import com.jd.ssfz.httpUtil.HttpCallback;
import com.jd.ssfz.mvp.Contrant.CMyTeam;
import com.jd.ssfz.mvp.base.BasePresenter;
import com.jd.ssfz.util.ToastUtil;

import java.util.Map;

public class PMyTeam extends BasePresenter implements CMyTeam.IPMyTeam {

    CMyTeam.IVMyTeam mView;

    public PMyTeam(CMyTeam.IVMyTeam pView) {
        mView = pView;
    }

    @Override
    public void getMyTeam(String http, Map<String, String> map) {
        mModel.post(http, map, new HttpCallback<MyTeamBean>(true) {
            @Override
            public void onSuccess(MyTeamBean t) {
                // The flag is fixed at false for every result from this presenter.
                mView.getMyTeamSuccess(t, false);
            }

            @Override
            public void onFail(String errorCode, String msg) {
                ToastUtil.show(msg);
            }
        });
    }
}
