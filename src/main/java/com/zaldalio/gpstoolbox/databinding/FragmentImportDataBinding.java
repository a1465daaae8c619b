/*
 * Holds typed references to the views of the fragment_import_data layout so callers can reach them
 * without repeated lookups. Either inflate overload inflates the layout and passes the root to
 * bind. bind looks up every required id under that root and only then calls the private
 * constructor, so a built instance never has a null field. The first id that cannot be found ends
 * the lookup with a NullPointerException naming that resource, and getRoot returns the root for
 * the caller to place on screen.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public final class FragmentImportDataBinding implements ViewBinding {
  /**
   * The inflated layout root is private and reached only through getRoot; bind fills it by casting
   * the view it receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set once in the constructor from a view that bind has
   * already checked for null, so callers can use it without null checks for the life of the
   * binding.
   */
  @NonNull
  public final ImageView ivSelectFile;

  @NonNull
  public final RadioButton rbBd09;

  @NonNull
  public final RadioButton rbCsv;

  @NonNull
  public final RadioButton rbExcel;

  @NonNull
  public final RadioButton rbGcj02;

  @NonNull
  public final RadioButton rbGpx;

  @NonNull
  public final RadioButton rbKml;

  @NonNull
  public final RadioButton rbWgs84;

  @NonNull
  public final RadioGroup rgGpsType;

  @NonNull
  public final RadioGroup rgTemplate;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvDownloadCsv;

  @NonNull
  public final TextView tvDownloadExcel;

  @NonNull
  public final TextView tvFileTitle;

  @NonNull
  public final TextView tvFiles;

  @NonNull
  public final TextView tvGpsType;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvImport;

  @NonNull
  public final TextView tvTemplate;

  @NonNull
  public final TextView tvTemplateDownload;

  @NonNull
  public final TextView tvTemplateHint;

  /**
   * Private, so bind is the only way to build an instance. The parameter order must match the
   * order in which bind passes its locals, because many parameters share a type: swapping rbCsv
   * and rbExcel would compile and wire the wrong buttons.
   */
  private FragmentImportDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelectFile, @NonNull RadioButton rbBd09, @NonNull RadioButton rbCsv,
      @NonNull RadioButton rbExcel, @NonNull RadioButton rbGcj02, @NonNull RadioButton rbGpx,
      @NonNull RadioButton rbKml, @NonNull RadioButton rbWgs84, @NonNull RadioGroup rgGpsType,
      @NonNull RadioGroup rgTemplate, @NonNull TitleView titleView,
      @NonNull TextView tvDownloadCsv, @NonNull TextView tvDownloadExcel,
      @NonNull TextView tvFileTitle, @NonNull TextView tvFiles, @NonNull TextView tvGpsType,
      @NonNull TextView tvHint, @NonNull TextView tvImport, @NonNull TextView tvTemplate,
      @NonNull TextView tvTemplateDownload, @NonNull TextView tvTemplateHint) {
    this.rootView = rootView;
    this.ivSelectFile = ivSelectFile;
    this.rbBd09 = rbBd09;
    this.rbCsv = rbCsv;
    this.rbExcel = rbExcel;
    this.rbGcj02 = rbGcj02;
    this.rbGpx = rbGpx;
    this.rbKml = rbKml;
    this.rbWgs84 = rbWgs84;
    this.rgGpsType = rgGpsType;
    this.rgTemplate = rgTemplate;
    this.titleView = titleView;
    this.tvDownloadCsv = tvDownloadCsv;
    this.tvDownloadExcel = tvDownloadExcel;
    this.tvFileTitle = tvFileTitle;
    this.tvFiles = tvFiles;
    this.tvGpsType = tvGpsType;
    this.tvHint = tvHint;
    this.tvImport = tvImport;
    this.tvTemplate = tvTemplate;
    this.tvTemplateDownload = tvTemplateDownload;
    this.tvTemplateHint = tvTemplateHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImportDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and the caller has
    // to add it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImportDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true. Passing parent still lets
    // the inflater build layout params for the root, while the explicit addView below keeps root,
    // rather than parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.fragment_import_data, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view tree, including one from inflate or one a caller inflated
   * itself. The tree must contain every id below, and rootView itself must be a ConstraintLayout.
   */
  @NonNull
  public static FragmentImportDataBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // id is reassigned before each lookup and the lookups run in this fixed order, so when
      // several views are missing only the first one in this order is reported.
      id = R.id.iv_select_file;
      // findViewById searches rootView and its descendants and returns the first match. If the
      // view under this id has a different class, the implicit cast throws ClassCastException
      // instead of reaching the missing-id error.
      ImageView ivSelectFile = rootView.findViewById(id);
      if (ivSelectFile == null) {
        break missingId;
      }

      id = R.id.rb_bd09;
      RadioButton rbBd09 = rootView.findViewById(id);
      if (rbBd09 == null) {
        break missingId;
      }

      // Example: if iv_select_file and rb_bd09 are found but rb_csv is not, the break happens here
      // with id set to R.id.rb_csv, and the message names rb_csv even if later views are also
      // absent.
      id = R.id.rb_csv;
      RadioButton rbCsv = rootView.findViewById(id);
      if (rbCsv == null) {
        break missingId;
      }

      id = R.id.rb_excel;
      RadioButton rbExcel = rootView.findViewById(id);
      if (rbExcel == null) {
        break missingId;
      }

      id = R.id.rb_gcj02;
      RadioButton rbGcj02 = rootView.findViewById(id);
      if (rbGcj02 == null) {
        break missingId;
      }

      id = R.id.rb_gpx;
      RadioButton rbGpx = rootView.findViewById(id);
      if (rbGpx == null) {
        break missingId;
      }

      id = R.id.rb_kml;
      RadioButton rbKml = rootView.findViewById(id);
      if (rbKml == null) {
        break missingId;
      }

      id = R.id.rb_wgs84;
      RadioButton rbWgs84 = rootView.findViewById(id);
      if (rbWgs84 == null) {
        break missingId;
      }

      // Both groups are checked on their own ids, so finding the radio buttons above does not show
      // that these groups exist.
      id = R.id.rg_gps_type;
      RadioGroup rgGpsType = rootView.findViewById(id);
      if (rgGpsType == null) {
        break missingId;
      }

      id = R.id.rg_template;
      RadioGroup rgTemplate = rootView.findViewById(id);
      if (rgTemplate == null) {
        break missingId;
      }

      // title_view is an id name also used by the other layouts bound here; because the lookup
      // starts at rootView, each binding finds the view in its own tree.
      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_download_csv;
      TextView tvDownloadCsv = rootView.findViewById(id);
      if (tvDownloadCsv == null) {
        break missingId;
      }

      id = R.id.tv_download_excel;
      TextView tvDownloadExcel = rootView.findViewById(id);
      if (tvDownloadExcel == null) {
        break missingId;
      }

      id = R.id.tv_file_title;
      TextView tvFileTitle = rootView.findViewById(id);
      if (tvFileTitle == null) {
        break missingId;
      }

      id = R.id.tv_files;
      TextView tvFiles = rootView.findViewById(id);
      if (tvFiles == null) {
        break missingId;
      }

      id = R.id.tv_gps_type;
      TextView tvGpsType = rootView.findViewById(id);
      if (tvGpsType == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_import;
      TextView tvImport = rootView.findViewById(id);
      if (tvImport == null) {
        break missingId;
      }

      id = R.id.tv_template;
      TextView tvTemplate = rootView.findViewById(id);
      if (tvTemplate == null) {
        break missingId;
      }

      id = R.id.tv_template_download;
      TextView tvTemplateDownload = rootView.findViewById(id);
      if (tvTemplateDownload == null) {
        break missingId;
      }

      id = R.id.tv_template_hint;
      TextView tvTemplateHint = rootView.findViewById(id);
      if (tvTemplateHint == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed. The cast of rootView happens last, so a
      // root of the wrong class fails with ClassCastException only when every child was found.
      return new FragmentImportDataBinding((ConstraintLayout) rootView, ivSelectFile, rbBd09,
          rbCsv, rbExcel, rbGcj02, rbGpx, rbKml, rbWgs84, rgGpsType, rgTemplate, titleView,
          tvDownloadCsv, tvDownloadExcel, tvFileTitle, tvFiles, tvGpsType, tvHint, tvImport,
          tvTemplate, tvTemplateDownload, tvTemplateHint);
    }
    // getResourceName turns the numeric id into the full package:type/entry form, so for the
    // example above the message ends in id/rb_csv.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here with that name makes the failure point at the layout, not at a later null
    // dereference in code using the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
