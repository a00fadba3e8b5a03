/*
 * Binds the four view fields of WalletFragment from its inflated layout and clears them again in
 * unbind; no click listeners are attached here.
 */
package com.jd.ssfz.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.ssfz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WalletFragment_ViewBinding implements Unbinder {
  private WalletFragment target;

  public WalletFragment_ViewBinding(WalletFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from source or
    // has another type.
    target.rvWalletTop = Utils.findRequiredViewAsType(source, R.id.rv_wallet_top, "field 'rvWalletTop'", RecyclerView.class);
    target.rvWalletCenter = Utils.findRequiredViewAsType(source, R.id.rv_wallet_center, "field 'rvWalletCenter'", RecyclerView.class);
    target.rvWallet = Utils.findRequiredViewAsType(source, R.id.rv_wallet, "field 'rvWallet'", RecyclerView.class);
    target.srlWallet = Utils.findRequiredViewAsType(source, R.id.srl_wallet, "field 'srlWallet'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WalletFragment target = this.target;
    // target was nulled by the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWalletTop = null;
    target.rvWalletCenter = null;
    target.rvWallet = null;
    target.srlWallet = null;
  }
}
