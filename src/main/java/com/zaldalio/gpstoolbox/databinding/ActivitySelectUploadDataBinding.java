/*
 * Gives typed access to the upload-data screen's views: an ImageView, a LinearLayout bar and two
 * RecyclerViews under a LinearLayout root. inflate builds the layout, and bind resolves the four
 * children in a fixed order and throws on the first one that is absent. A returned instance
 * therefore never holds a null field, and callers reach the root through getRoot.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ActivitySelectUploadDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 返回上一级目录
   */
  @NonNull
  public final ImageView ivUp;

  /**
   * 顶部索引栏
   */
  @NonNull
  public final LinearLayout llTopIndexBar;

  /**
   * 本地数据
   */
  @NonNull
  public final RecyclerView recyLocalDatas;

  /**
   * 当前路径索引
   */
  @NonNull
  public final RecyclerView recylistFolderIndex;

  private ActivitySelectUploadDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUp,
      @NonNull LinearLayout llTopIndexBar, @NonNull RecyclerView recyLocalDatas,
      @NonNull RecyclerView recylistFolderIndex) {
    this.rootView = rootView;
    this.ivUp = ivUp;
    this.llTopIndexBar = llTopIndexBar;
    this.recyLocalDatas = recyLocalDatas;
    this.recylistFolderIndex = recylistFolderIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectUploadDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root comes back detached and the caller is
    // responsible for placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectUploadDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params come from parent, then adds the
    // view only when asked. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_select_upload_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectUploadDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the ID being looked up, so a break reports the first missing view. With
    // iv_up present and ll_top_index_bar absent, the exception names ll_top_index_bar.
    missingId: {
      id = R.id.iv_up;
      ImageView ivUp = rootView.findViewById(id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.ll_top_index_bar;
      LinearLayout llTopIndexBar = rootView.findViewById(id);
      if (llTopIndexBar == null) {
        break missingId;
      }

      id = R.id.recy_local_datas;
      RecyclerView recyLocalDatas = rootView.findViewById(id);
      if (recyLocalDatas == null) {
        break missingId;
      }

      id = R.id.recylist_folder_index;
      RecyclerView recylistFolderIndex = rootView.findViewById(id);
      if (recylistFolderIndex == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all lookups, so a wrong root type fails
      // only once every child has been found.
      return new ActivitySelectUploadDataBinding((LinearLayout) rootView, ivUp, llTopIndexBar,
          recyLocalDatas, recylistFolderIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
