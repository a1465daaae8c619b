/*
 * Binds the views of the site_add_trace_hand layout to typed fields, so callers can use them
 * without looking each one up. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds every required child by id in a fixed order. It either returns a filled binding
 * or throws an exception naming the first id it could not find. The root must be a RelativeLayout,
 * because bind casts it to one and getRoot returns it as that type. Every field is final and is
 * set once by the private constructor, which only bind calls.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class SiteAddTraceHandBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot. It holds the same view object that bind received,
     * not a new one.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public view field below is non-null once construction finishes. bind throws before it
     * calls the constructor if any lookup returned null, so holding a binding means every one of
     * these views was present when it was made.
     */
    @NonNull
    public final Button btnBrowser;

    @NonNull
    public final Button btnCategory;

    @NonNull
    public final Button btnIcMore;

    @NonNull
    public final Button btnInfoMore;

    @NonNull
    public final Button btnPhoto;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final CheckBox chkSave;

    @NonNull
    public final ConstraintLayout clSaveToSite;

    @NonNull
    public final EditText editAccuracy;

    @NonNull
    public final EditText editDesc;

    @NonNull
    public final EditText editDesc2;

    @NonNull
    public final EditText editDesc3;

    @NonNull
    public final EditText editLocation;

    @NonNull
    public final EditText editMemo;

    @NonNull
    public final EditText editName;

    @NonNull
    public final EditText editSatelliteCount;

    @NonNull
    public final ImageView imgView;

    @NonNull
    public final ImageView ivScanFolder;

    @NonNull
    public final LinearLayout layButtom;

    @NonNull
    public final LinearLayout layImages;

    @NonNull
    public final LinearLayout layInfoMore;

    @NonNull
    public final LinearLayout layoutCategory;

    @NonNull
    public final LinearLayout listFooter;

    @NonNull
    public final LinearLayout llSatellite;

    /**
     * The five radio buttons and radioGroup1 are separate fields, each found on its own by id.
     * Code can reach a button directly without going through the group.
     */
    @NonNull
    public final RadioButton radio0;

    @NonNull
    public final RadioButton radio1;

    @NonNull
    public final RadioButton radio2;

    @NonNull
    public final RadioButton radio3;

    @NonNull
    public final RadioButton radio4;

    @NonNull
    public final RadioGroup radioGroup1;

    @NonNull
    public final RelativeLayout rlayoutTop;

    @NonNull
    public final Spinner spinner1;

    @NonNull
    public final TextView tvSaveFolder;

    @NonNull
    public final TextView tvSaveFolderLable;

    /**
     * Private, so bind is the only way to create a binding. It stores each reference as given and
     * does no checks of its own, relying on bind having verified every view first.
     */
    private SiteAddTraceHandBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBrowser,
            @NonNull Button btnCategory, @NonNull Button btnIcMore, @NonNull Button btnInfoMore,
            @NonNull Button btnPhoto, @NonNull Button btnSave, @NonNull CheckBox chkSave,
            @NonNull ConstraintLayout clSaveToSite, @NonNull EditText editAccuracy,
            @NonNull EditText editDesc, @NonNull EditText editDesc2, @NonNull EditText editDesc3,
            @NonNull EditText editLocation, @NonNull EditText editMemo, @NonNull EditText editName,
            @NonNull EditText editSatelliteCount, @NonNull ImageView imgView,
            @NonNull ImageView ivScanFolder, @NonNull LinearLayout layButtom,
            @NonNull LinearLayout layImages, @NonNull LinearLayout layInfoMore,
            @NonNull LinearLayout layoutCategory, @NonNull LinearLayout listFooter,
            @NonNull LinearLayout llSatellite, @NonNull RadioButton radio0,
            @NonNull RadioButton radio1, @NonNull RadioButton radio2,
            @NonNull RadioButton radio3, @NonNull RadioButton radio4,
            @NonNull RadioGroup radioGroup1, @NonNull RelativeLayout rlayoutTop,
            @NonNull Spinner spinner1, @NonNull TextView tvSaveFolder,
            @NonNull TextView tvSaveFolderLable) {
        this.rootView = rootView;
        this.btnBrowser = btnBrowser;
        this.btnCategory = btnCategory;
        this.btnIcMore = btnIcMore;
        this.btnInfoMore = btnInfoMore;
        this.btnPhoto = btnPhoto;
        this.btnSave = btnSave;
        this.chkSave = chkSave;
        this.clSaveToSite = clSaveToSite;
        this.editAccuracy = editAccuracy;
        this.editDesc = editDesc;
        this.editDesc2 = editDesc2;
        this.editDesc3 = editDesc3;
        this.editLocation = editLocation;
        this.editMemo = editMemo;
        this.editName = editName;
        this.editSatelliteCount = editSatelliteCount;
        this.imgView = imgView;
        this.ivScanFolder = ivScanFolder;
        this.layButtom = layButtom;
        this.layImages = layImages;
        this.layInfoMore = layInfoMore;
        this.layoutCategory = layoutCategory;
        this.listFooter = listFooter;
        this.llSatellite = llSatellite;
        this.radio0 = radio0;
        this.radio1 = radio1;
        this.radio2 = radio2;
        this.radio3 = radio3;
        this.radio4 = radio4;
        this.radioGroup1 = radioGroup1;
        this.rlayoutTop = rlayoutTop;
        this.spinner1 = spinner1;
        this.tvSaveFolder = tvSaveFolder;
        this.tvSaveFolderLable = tvSaveFolderLable;
    }

    /**
     * Returns the stored root. After inflate with attachToParent true, the root is already a child
     * of that parent, and adding it to another ViewGroup would throw IllegalStateException.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Form with no parent. Nothing is attached, and the layout root gets no LayoutParams from a
     * parent, so its layout_ attributes are not applied until it is added somewhere.
     */
    @NonNull
    public static SiteAddTraceHandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it. When
     * it is false, parent may be null or may only supply layout params.
     */
    @NonNull
    public static SiteAddTraceHandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false for attachToRoot makes inflate return the layout's own root instead of
        // parent. A non-null parent still lets the root's layout_ attributes become LayoutParams.
        View root = inflater.inflate(R.layout.site_add_trace_hand, parent, false);
        // Attaching here, after inflation, keeps root pointing at the layout root, which bind
        // needs to search and cast. Passing true to inflate would return parent instead, and bind
        // would then try to cast the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can wrap a view from any source, as long as it is a RelativeLayout whose subtree holds every
     * id looked up below.
     */
    @NonNull
    public static SiteAddTraceHandBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the exception below when a required view is missing.
        int id;
        // id is overwritten before each lookup, so after a break it holds exactly the id that
        // failed.
        missingId: {
            id = R.id.btnBrowser;
            // findViewById searches rootView and all its descendants and returns the first match
            // it reaches. If an id appears twice in the layout, the first view the search reaches
            // is the one bound.
            Button btnBrowser = rootView.findViewById(id);
            if (btnBrowser == null) {
                break missingId;
            }

            id = R.id.btnCategory;
            Button btnCategory = rootView.findViewById(id);
            if (btnCategory == null) {
                break missingId;
            }

            // Lookups stop at the first failure. If btnBrowser and btnCategory are found but
            // btnIcMore is not, id stays R.id.btnIcMore and only that name is reported, even if
            // later views are missing too.
            id = R.id.btnIcMore;
            Button btnIcMore = rootView.findViewById(id);
            if (btnIcMore == null) {
                break missingId;
            }

            id = R.id.btnInfoMore;
            Button btnInfoMore = rootView.findViewById(id);
            if (btnInfoMore == null) {
                break missingId;
            }

            id = R.id.btnPhoto;
            Button btnPhoto = rootView.findViewById(id);
            if (btnPhoto == null) {
                break missingId;
            }

            id = R.id.btnSave;
            Button btnSave = rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            // The layout id is chk_save while the field is chkSave. The R constant follows the XML
            // id, so renaming the id in the layout changes which constant this line must use.
            id = R.id.chk_save;
            CheckBox chkSave = rootView.findViewById(id);
            if (chkSave == null) {
                break missingId;
            }

            // findViewById returns whatever type the view has, and assigning it to
            // ConstraintLayout throws ClassCastException if the view with this id is some other
            // class.
            id = R.id.cl_save_to_site;
            ConstraintLayout clSaveToSite = rootView.findViewById(id);
            if (clSaveToSite == null) {
                break missingId;
            }

            id = R.id.editAccuracy;
            EditText editAccuracy = rootView.findViewById(id);
            if (editAccuracy == null) {
                break missingId;
            }

            id = R.id.editDesc;
            EditText editDesc = rootView.findViewById(id);
            if (editDesc == null) {
                break missingId;
            }

            id = R.id.editDesc2;
            EditText editDesc2 = rootView.findViewById(id);
            if (editDesc2 == null) {
                break missingId;
            }

            id = R.id.editDesc3;
            EditText editDesc3 = rootView.findViewById(id);
            if (editDesc3 == null) {
                break missingId;
            }

            id = R.id.editLocation;
            EditText editLocation = rootView.findViewById(id);
            if (editLocation == null) {
                break missingId;
            }

            id = R.id.editMemo;
            EditText editMemo = rootView.findViewById(id);
            if (editMemo == null) {
                break missingId;
            }

            id = R.id.editName;
            EditText editName = rootView.findViewById(id);
            if (editName == null) {
                break missingId;
            }

            id = R.id.editSatelliteCount;
            EditText editSatelliteCount = rootView.findViewById(id);
            if (editSatelliteCount == null) {
                break missingId;
            }

            id = R.id.imgView;
            ImageView imgView = rootView.findViewById(id);
            if (imgView == null) {
                break missingId;
            }

            id = R.id.iv_scan_folder;
            ImageView ivScanFolder = rootView.findViewById(id);
            if (ivScanFolder == null) {
                break missingId;
            }

            // The field name layButtom matches the layout id exactly. Renaming the id in the XML
            // removes R.id.layButtom, and this line no longer compiles.
            id = R.id.layButtom;
            LinearLayout layButtom = rootView.findViewById(id);
            if (layButtom == null) {
                break missingId;
            }

            id = R.id.layImages;
            LinearLayout layImages = rootView.findViewById(id);
            if (layImages == null) {
                break missingId;
            }

            id = R.id.layInfoMore;
            LinearLayout layInfoMore = rootView.findViewById(id);
            if (layInfoMore == null) {
                break missingId;
            }

            id = R.id.layoutCategory;
            LinearLayout layoutCategory = rootView.findViewById(id);
            if (layoutCategory == null) {
                break missingId;
            }

            id = R.id.listFooter;
            LinearLayout listFooter = rootView.findViewById(id);
            if (listFooter == null) {
                break missingId;
            }

            // The ll_satellite id maps to the llSatellite field, the same snake_case to camelCase
            // pattern used for chk_save and the other underscored ids.
            id = R.id.ll_satellite;
            LinearLayout llSatellite = rootView.findViewById(id);
            if (llSatellite == null) {
                break missingId;
            }

            // Each radio button is searched from rootView's whole subtree, so these lookups
            // succeed whether or not the buttons sit inside radioGroup1.
            id = R.id.radio0;
            RadioButton radio0 = rootView.findViewById(id);
            if (radio0 == null) {
                break missingId;
            }

            id = R.id.radio1;
            RadioButton radio1 = rootView.findViewById(id);
            if (radio1 == null) {
                break missingId;
            }

            id = R.id.radio2;
            RadioButton radio2 = rootView.findViewById(id);
            if (radio2 == null) {
                break missingId;
            }

            id = R.id.radio3;
            RadioButton radio3 = rootView.findViewById(id);
            if (radio3 == null) {
                break missingId;
            }

            id = R.id.radio4;
            RadioButton radio4 = rootView.findViewById(id);
            if (radio4 == null) {
                break missingId;
            }

            // Found independently of its buttons. A group with this id but without some of the
            // buttons still fails at the first missing radio id above, not here.
            id = R.id.radioGroup1;
            RadioGroup radioGroup1 = rootView.findViewById(id);
            if (radioGroup1 == null) {
                break missingId;
            }

            // findViewById also tests rootView's own id, so this would return the root itself if
            // the root carried the rlayoutTop id instead of a child.
            id = R.id.rlayoutTop;
            RelativeLayout rlayoutTop = rootView.findViewById(id);
            if (rlayoutTop == null) {
                break missingId;
            }

            id = R.id.spinner1;
            Spinner spinner1 = rootView.findViewById(id);
            if (spinner1 == null) {
                break missingId;
            }

            id = R.id.tv_save_folder;
            TextView tvSaveFolder = rootView.findViewById(id);
            if (tvSaveFolder == null) {
                break missingId;
            }

            // This is the last lookup. Passing it means every required view exists, and control
            // falls through to the return below.
            id = R.id.tv_save_folder_lable;
            TextView tvSaveFolderLable = rootView.findViewById(id);
            if (tvSaveFolderLable == null) {
                break missingId;
            }

            // Reached only when no lookup broke out. The cast to RelativeLayout throws
            // ClassCastException if the root is another type, and that check comes after all
            // children have been found.
            return new SiteAddTraceHandBinding((RelativeLayout) rootView, btnBrowser, btnCategory,
                    btnIcMore, btnInfoMore, btnPhoto, btnSave, chkSave, clSaveToSite, editAccuracy,
                    editDesc, editDesc2, editDesc3, editLocation, editMemo, editName,
                    editSatelliteCount, imgView, ivScanFolder, layButtom, layImages, layInfoMore,
                    layoutCategory, listFooter, llSatellite, radio0, radio1, radio2, radio3, radio4,
                    radioGroup1, rlayoutTop, spinner1, tvSaveFolder, tvSaveFolderLable);
        }
        // Reached only through a break. getResourceName turns the numeric id into a
        // package:type/entry name; for example, the name ends in id/chk_save when that lookup
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        // The resource name is appended to a fixed prefix, so the exception message names the
        // exact layout id that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
