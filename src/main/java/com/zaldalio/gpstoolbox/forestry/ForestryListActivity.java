/*
 * Lists stored forestry points and felling records in a two-group expandable list, and lets the
 * user search, filter, multi-select, delete and export them. onCreate binds the views, sets up the
 * adapter and calls initData. initData reads both tables from ForestryDatabase, collects the CFAD,
 * UFG and AAC values used by the filter dialogs, and hands the two groups to the adapter. The
 * filter radio group sets type and opens showSelectDialog, whose pick goes to adapter.filter
 * together with type. Selection is kept in SelectHelper. Confirmed deletes and a RESULT_OK return
 * from a request-102 screen both reload through initData.
 */
package com.zaldalio.gpstoolbox.forestry;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.Felling;
import com.zaldalio.gpstoolbox.db_new.ForestryDatabase;
import com.zaldalio.gpstoolbox.db_new.ForestryPoint;
import com.zaldalio.gpstoolbox.filebrowser.FileBrowser;
import com.zaldalio.gpstoolbox.forestry.adapter.ForestryListAdapter;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.utils.KeyboardUtils;
import com.zaldalio.gpstoolbox.view.CustomDatePicker;
import com.zaldalio.gpstoolbox.view.ListDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Screen state is shared between the radio-group listener, the dialogs and the adapter callbacks
 * through the fields below, so handlers must read type and filterTime after they have been set.
 */
public class ForestryListActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_filter)
    Button btnFilter;
    @BindView(R.id.iv_edit_done)
    ImageView ivEditDone;
    @BindView(R.id.tv_edt_selected_size)
    TextView tvEdtSelectedSize;
    @BindView(R.id.tv_edit_select_all)
    TextView tvEditSelectAll;
    @BindView(R.id.tv_edit_reverse_select)
    TextView tvEditReverseSelect;
    @BindView(R.id.tv_edit_export)
    TextView tvEditExport;
    @BindView(R.id.tv_edit_move)
    TextView tvEditMove;
    @BindView(R.id.tv_edit_delete)
    TextView tvEditDelete;
    @BindView(R.id.ll_edit_top_menus)
    LinearLayout llEditTopMenus;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.ll_search_bar)
    LinearLayout llSearchBar;
    @BindView(R.id.elv_data)
    ExpandableListView elvData;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.rb_search)
    RadioButton rbSearch;
    @BindView(R.id.rb_cfad)
    RadioButton rbCfad;
    @BindView(R.id.rb_ufg)
    RadioButton rbUfg;
    @BindView(R.id.rb_aac)
    RadioButton rbAac;
    @BindView(R.id.rb_time)
    RadioButton rbTime;
    @BindView(R.id.rg_filter)
    RadioGroup rgFilter;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.rootView)
    RelativeLayout rootView;

    /**
     * Holds the grouped data, the check state and the active filter; every list action in this
     * screen goes through it.
     */
    private ForestryListAdapter adapter;

    /**
     * Distinct CFAD, UFG and AAC values gathered in initData from the point list, and shown as
     * choices by showSelectDialog for types 1 to 3.
     */
    private Set<String> cfadSet = new HashSet<>();
    private Set<String> ufgSet = new HashSet<>();
    private Set<String> aacSet = new HashSet<>();

    // Filter kind: 1 CFAD, 2 UFG, 3 AAC, 4 time
    private int type;
    /**
     * Last chosen time, passed back into the date picker as its starting value; it is reset to
     * null each time the time filter is chosen again.
     */
    private String filterTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_collection_list);
        ButterKnife.bind(this);
        adapter = new ForestryListAdapter(getContext());
        elvData.setAdapter(adapter);

        // Both groups' rows open their own screen with the record id and request code 102, so
        // onActivityResult reloads only after a detail or edit screen reports RESULT_OK.
        adapter.setOnItemClicklister(new ForestryListAdapter.OnItemClicklister() {
            @Override
            public void onClickItem(Object object) {
                if (object instanceof ForestryPoint) {
                    Intent intent = new Intent(getContext(), CollectionDetailActivity.class);
                    intent.putExtra("id", ((ForestryPoint) object).getId());
                    startActivityForResult(intent, 102);
                } else if (object instanceof Felling) {
                    Intent intent = new Intent(getContext(), FellingEditActivity.class);
                    intent.putExtra("id", ((Felling) object).getId());
                    startActivityForResult(intent, 102);
                }
            }

            @Override
            public void onCheckChanged(int checkedSize) {
                // Any check change refreshes the top selection bar from the adapter's count.
                freshCheckMode();
            }
        });

        initData();

        // The search option shows the text search row and hides tvMore. Any other option hides the
        // search row, records the filter kind in type, clears the previous choice from tvMore and
        // opens the matching picker straight away.
        rgFilter.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checId) {
                if (R.id.rb_search == checId) {
                    llEdit.setVisibility(View.VISIBLE);
                    tvMore.setVisibility(View.GONE);
                } else {
                    llEdit.setVisibility(View.GONE);
                    tvMore.setVisibility(View.VISIBLE);
                    switch (checId) {
                        case R.id.rb_cfad:
                            type = 1;
                            break;
                        case R.id.rb_ufg:
                            type = 2;
                            break;
                        case R.id.rb_aac:
                            type = 3;
                            break;
                        case R.id.rb_time:
                            type = 4;
                            filterTime = null;
                            break;
                        default:
                            break;
                    }
                    tvMore.setText("");
                    // Runs after type is set, because showSelectDialog picks its list or date
                    // picker from type.
                    showSelectDialog();
                }

            }
        });

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Accepts the keyboard's search action or a hardware Enter, so either submits.
                // Empty or whitespace-only text leaves the current filter as it is.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    KeyboardUtils.hideKeyboard(rootView);
                    String search = edtSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(search)) {
                        adapter.filter(search, 5);
                    }
                    KeyboardUtils.hideKeyboard(rootView);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Reloads both record types and rebuilds the list. Point groups use type 1 and felling groups
     * type 2, the same numbers deleteHint passes to SelectHelper.getSelectIds.
     */
    private void initData() {
        // Clears the previous selection before reloading, so ids of rows that were just deleted or
        // changed are not kept selected.
        SelectHelper.getInstance().clear();

        List<ForestryPoint> pointList = ForestryDatabase.getInstance(getContext()).pointDao().selectAll();
        List<Felling> fellingList = ForestryDatabase.getInstance(getContext()).queryFellingAll();
        // With no point list there are no filter values, so the filter button is made unclickable.
        if (pointList == null) {
            btnFilter.setClickable(false);
        } else {
            // The sets drop duplicates: three points with the same CFAD value add a single entry
            // to cfadSet.
            for (ForestryPoint s : pointList) {
                cfadSet.add(s.getCfad());
                ufgSet.add(s.getUfg());
                aacSet.add(s.getAac());
            }
        }
        List<ForestryListAdapter.GroupEntity> entityList = new ArrayList<>();
        ForestryListAdapter.GroupEntity<ForestryPoint> entity = new ForestryListAdapter.GroupEntity<>();
        entity.setType(1);
        entity.setName("采集");
        entity.setList(pointList);
        entityList.add(entity);

        ForestryListAdapter.GroupEntity<Felling> fellingEntity = new ForestryListAdapter.GroupEntity<>();
        fellingEntity.setType(2);
        fellingEntity.setName("砍伐");
        fellingEntity.setList(fellingList);
        entityList.add(fellingEntity);

        adapter.addAll(entityList);
    }

    @OnClick({R.id.btn_back, R.id.btn_filter, R.id.iv_edit_done, R.id.tv_edit_export, R.id.tv_edit_select_all,
            R.id.tv_edit_delete, R.id.iv_search, R.id.tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_import: {
                Intent intent = new Intent();
                intent.setClass(getActivity(), FileBrowser.class);
                intent.putExtra("path", Environment.getExternalStorageDirectory().getPath() + "/GPSToolBox");
                intent.putExtra("ext", "json");
                startActivityForResult(intent, 101);
                break;
            }
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_filter:
                // Toggles the search bar. Opening it checks the search option. Closing it also
                // clears any adapter filter and hides the keyboard, so the full list comes back.
                if (llSearchBar.getVisibility() == View.GONE) {
                    rbSearch.setChecked(true);
                    llSearchBar.setVisibility(View.VISIBLE);
                } else {
                    llSearchBar.setVisibility(View.GONE);
                    adapter.clearFilter();
                    KeyboardUtils.hideKeyboard(rootView);
                }
                break;
            case R.id.iv_edit_done:
                adapter.clearAllSelect();
                break;
            case R.id.tv_edit_select_all:
                adapter.selectAll();
                break;
            case R.id.tv_edit_export: {
                Intent intent = new Intent(this, ForestryExportActivity.class);
                // The export screen's result (code 101) does not trigger a reload in
                // onActivityResult.
                startActivityForResult(intent, 101);
                break;
            }
            case R.id.tv_edit_delete:
                deleteHint();
                break;
            case R.id.iv_search:
                String search = edtSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(search)) {
                    adapter.filter(search, 5);
                }
                KeyboardUtils.hideKeyboard(rootView);
                break;
            case R.id.tv_more:
                showSelectDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the edit menu with the checked count while at least one row is checked, and hides it
     * at zero.
     */
    void freshCheckMode() {
        if (adapter.getCheckedSize() > 0) {
            llEditTopMenus.setVisibility(View.VISIBLE);
            tvEdtSelectedSize.setText(adapter.getCheckedSize() + "");
        } else {
            llEditTopMenus.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing with no rows checked. Otherwise it asks for confirmation, showing the count,
     * before deleting.
     */
    private void deleteHint() {
        if (adapter.getCheckedSize() == 0) {
            return;
        }
        String message = String.format("确定删除%d条数据？", adapter.getCheckedSize());
        ListDialog listDialog = new ListDialog.Builder().setTitle("删除").setMessage(message)
                .setCancelText(getString(R.string.cancel))
                .setConfirmText(getString(R.string.confirm))
                .create();
        listDialog.show(getSupportFragmentManager(), "delete");
        listDialog.setDialogClickListener(new ListDialog.OnDialogClick() {
            @Override
            public void status(boolean isConfirm) {
                if (isConfirm) {
                    // Ids come from SelectHelper by group type (1 points, 2 fellings), and each id
                    // is deleted one at a time through its own DAO.
                    List<Long> pointIds = SelectHelper.getInstance().getSelectIds(1);
                    List<Long> fellingIds = SelectHelper.getInstance().getSelectIds(2);
                    for (Long id : pointIds) {
                        ForestryDatabase.getInstance(getContext()).pointDao().deleteById(id);
                    }
                    for (Long id : fellingIds) {
                        ForestryDatabase.getInstance(getContext()).fellingDao().deleteById(id);
                    }

                    llEditTopMenus.setVisibility(View.GONE);
                    // Hides the menu and reloads, which also clears the selection in SelectHelper.
                    initData();
                }
            }

            @Override
            public void clickItem(int position) {

            }
        });
    }

    /**
     * Type 4 opens a date picker seeded with filterTime and returns early. Types 1 to 3 copy the
     * matching value set into a list for a ListDialog. The chosen text is shown in tvMore and
     * passed to adapter.filter with the current type.
     */
    private void showSelectDialog() {
        String title = null;
        ArrayList<String> dataList = new ArrayList<>();

        if (1 == type) {
            dataList = new ArrayList<>(cfadSet);
            title = "CFAD";
        } else if (2 == type) {
            dataList = new ArrayList<>(ufgSet);
            title = "UFG";
        } else if (3 == type) {
            dataList = new ArrayList<>(aacSet);
            title = "AAC";
        } else if (4 == type) {
            CustomDatePicker datePicker = CustomDatePicker.newInstance(filterTime, false);
            datePicker.show(getSupportFragmentManager(), "time");
            datePicker.setDialogClickListener(new CustomDatePicker.OnDialogClick() {
                @Override
                public void selectTime(String timeStamp) {
                    tvMore.setText(timeStamp);
                    adapter.filter(timeStamp, type);
                }
            });
            return;
        }

        final ListDialog listDialog = ListDialog.newInstance(title, dataList, false, true);
        listDialog.show(getSupportFragmentManager(), "edit");
        // The click callback keeps this list, so a position chosen in the dialog maps back to the
        // same string it displayed.
        final ArrayList<String> finalArr = dataList;
        listDialog.setDialogClickListener(new ListDialog.OnDialogClick() {
            @Override
            public void status(boolean confirm) {
            }

            @Override
            public void clickItem(int position) {
                String data = finalArr.get(position);
                tvMore.setText(data);
                adapter.filter(data, type);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from a detail or edit screen (request 102) reloads. Other results leave
        // the list and selection as they are.
        if (RESULT_OK == resultCode && 102 == requestCode) {
            initData();
        }
    }

    private void importData(String files) {
    }

    private void commonDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        builder.setTitle("提示");
        builder.setMessage(msg);
        builder.setPositiveButton("确定", null);
        builder.create().show();
    }

    /**
     * Holds import file paths with success and failure counters, each raised by one per call from
     * zero.
     */
    class ImportEntity {
        private String files;
        private int success = 0;
        private int failed = 0;

        public int getSuccess() {
            return success;
        }

        public void increaseSuccess() {
            this.success += 1;
        }

        public int getFailed() {
            return failed;
        }

        public void increaseFailed() {
            this.failed += 1;
        }

        public String getFiles() {
            return files;
        }

        public void setFiles(String files) {
            this.files = files;
        }
    }

}
