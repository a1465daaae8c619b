/*
 * Binds the create-account screen layout to typed fields. inflate builds the layout and hands its
 * root to bind; bind finds each view by ID and stops with a NullPointerException naming the first
 * ID it does not find. Two of the found views, the header and the top bar, are wrapped in their
 * own binding objects before the constructor stores everything, so callers reach the views inside
 * them through those nested bindings. All fields are final and set once.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.zaldalio.gpstoolbox.R;

public final class ActivityCreateAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final Button btnExport;

  @NonNull
  public final EditText etNum;

  /**
   * Holds the nested binding that bind builds from the view with ID ll_header, rather than the raw
   * view.
   */
  @NonNull
  public final HeaderTeamAccountBinding llHeader;

  @NonNull
  public final LuRecyclerView lrvTeam;

  @NonNull
  public final RelativeLayout rlBottomToolbar;

  @NonNull
  public final TopBarTeamBinding rlayoutTop;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvCount;

  private ActivityCreateAccountBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCreate,
      @NonNull Button btnExport, @NonNull EditText etNum, @NonNull HeaderTeamAccountBinding llHeader,
      @NonNull LuRecyclerView lrvTeam, @NonNull RelativeLayout rlBottomToolbar,
      @NonNull TopBarTeamBinding rlayoutTop, @NonNull SwipeRefreshLayout srlRefresh,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.btnExport = btnExport;
    this.etNum = etNum;
    this.llHeader = llHeader;
    this.lrvTeam = lrvTeam;
    this.rlBottomToolbar = rlBottomToolbar;
    this.rlayoutTop = rlayoutTop;
    this.srlRefresh = srlRefresh;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not the parent, comes back; a given parent
    // still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_create_account, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_create;
      Button btnCreate = rootView.findViewById(id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btn_export;
      Button btnExport = rootView.findViewById(id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.et_num;
      EditText etNum = rootView.findViewById(id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.ll_header;
      // Looked up as a plain View because it is only handed to the nested binding's bind; a null
      // result breaks out before that call, so that bind never receives null.
      View llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }
      // Anything the nested bind throws propagates out of this method unchanged, and the lookups
      // after this point are not reached.
      HeaderTeamAccountBinding binding_llHeader = HeaderTeamAccountBinding.bind(llHeader);

      id = R.id.lrv_team;
      LuRecyclerView lrvTeam = rootView.findViewById(id);
      if (lrvTeam == null) {
        break missingId;
      }

      id = R.id.rl_bottom_toolbar;
      RelativeLayout rlBottomToolbar = rootView.findViewById(id);
      if (rlBottomToolbar == null) {
        break missingId;
      }

      id = R.id.rlayoutTop;
      View rlayoutTop = rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }
      // Follows the header's pattern: the top bar view is wrapped in its own binding, and the
      // remaining lookups run only once that call returns.
      TopBarTeamBinding binding_rlayoutTop = TopBarTeamBinding.bind(rlayoutTop);

      id = R.id.srl_refresh;
      SwipeRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast throws ClassCastException if the layout
      // root is not a RelativeLayout.
      return new ActivityCreateAccountBinding((RelativeLayout) rootView, btnCreate, btnExport,
          etNum, binding_llHeader, lrvTeam, rlBottomToolbar, binding_rlayoutTop, srlRefresh, tv1,
          tv2, tv3, tvCount);
    }
    // id still holds the ID of the failed lookup. For example, if only tv_count is absent, every
    // earlier check passes and the message carries tv_count's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
