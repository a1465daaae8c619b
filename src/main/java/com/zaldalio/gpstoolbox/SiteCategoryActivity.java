/*
 * Maintains the list of site categories: it loads every category from DBHelper into a two-column
 * list. Tapping a row offers edit or delete, and the add button opens the same input dialog with
 * no id. Each database action opens its own DBHelper, closes it, then calls initListView to
 * rebuild the adapter from a fresh query. The mResult field starts at 0 and becomes RESULT_OK once
 * a change is chosen or saved. Both the close button and the back key hand it to the caller
 * through setResult.
 */
package com.zaldalio.gpstoolbox;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.zaldalio.gpstoolbox.db.DBHelper;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.view.CustomDialog;

import java.util.List;
import java.util.Map;

/**
 * 此类描述的是：点位信息分类维护输入
 */
public class SiteCategoryActivity extends BaseActivity {
    protected static final String LOG_TAG = "SiteCategoryActivity";

    ListView listView;
    /**
     * Result code returned to the caller; 0 equals RESULT_CANCELED, so the caller sees no change
     * unless an edit, delete or save happened.
     */
    int mResult = 0;
    /**
     * Rows from queryCategoryAll, each read by the keys "id" and "name"; replaced on every
     * initListView call so list positions index the current query.
     */
    List<Map<String, Object>> dataList;
    private LinearLayout empty_layout;
    private SimpleAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.site_category_activity);
        empty_layout = findViewById(R.id.empty_layout);
        listView = findViewById(R.id.listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes dataList directly, which holds because the adapter is built
                // over this same list.
                Map<String, Object> map = dataList.get(position);
                final String name = map.get("name").toString();
                // The cast requires the "id" value to be stored as an Integer.
                final int did = (int) map.get("id");
                new AlertDialog.Builder(SiteCategoryActivity.this)
                        .setTitle("请选择")
                        .setItems(new String[]{"修改", "删除"}, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // which is the index in the items array: 0 is edit, 1 is delete.
                                if (which == 0) {
                                    openDialog(name, did);
                                } else if (which == 1) {
                                    delete(did);
                                }
                                // Set as soon as an item is picked, before the delete confirmation
                                // or the edit dialog is answered.
                                mResult = Activity.RESULT_OK;
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .show();

            }
        });
        initListView();
    }


    /**
     * An id of 0 marks the dialog as an add, which leaves the id field editable and blank.
     */
    public void onClickAdd(View v) {
        openDialog("", 0);
    }

    /**
     * Asks for confirmation first; only the yes button deletes, after which the list is reloaded
     * from the database.
     */
    private void delete(final int id) {
        // 创建删除确认对话框
        final CustomDialog dialog = new CustomDialog(this);
        dialog.setCancelable(true);
        dialog.setTitle("提示信息");
        // 设置对话框消息
        dialog.setMessage("删除后此分类下的数据将归属为未分类，是否确定删除？");
        // 添加选择按钮并注册监听
        dialog.setOnYesListener("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DBHelper dbHelper = new DBHelper(SiteCategoryActivity.this);
                dbHelper.deleteCategory(id);
                dbHelper.close();
                initListView();
                dialog.dismiss();
            }
        });
        dialog.setOnNoListener("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // 显示对话框
        dialog.show();
    }

    /**
     * Shared add/edit dialog: id 0 means add, and any other id edits that category, showing its
     * number in a locked id field.
     */
    private void openDialog(String name, final int id) {
        // 创建输入对话框
        final CustomDialog dialog = new CustomDialog(this);
        View textInput = this.getLayoutInflater().inflate(R.layout.textinput_dialog, null);
        final EditText text = textInput.findViewById(R.id.text);
        final EditText txtId = textInput.findViewById(R.id.txtId);
        // The id field is shown in both modes; in add mode the user may type a wanted id or leave
        // it blank.
        txtId.setVisibility(View.VISIBLE);
        if (id != 0) {
            txtId.setText(id + "");
            txtId.setEnabled(false);
        }
        text.setHint("请输入名称");
        text.setText(name);
        dialog.setTitleText("添加分类")
                .setMessageView(textInput)
                .setOnYesListener("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String s = text.getText().toString();
                        // An empty name keeps the dialog open with a toast; a name of only spaces
                        // is not empty and passes this check.
                        if ("".equals(s)) {
                            Toast.makeText(SiteCategoryActivity.this, "请输入分类名称", Toast.LENGTH_SHORT).show();
                        } else {
                            DBHelper dbHelper = new DBHelper(SiteCategoryActivity.this);
                            if (id == 0) {
                                // Blank id lets addCategory(s) choose the id. A typed id must
                                // parse as an int: "12" gives reqId 12, while "abc" or a value
                                // past int range shows a toast and returns with the dialog still
                                // open.
                                if ("".equals(txtId.getText().toString())) {
                                    dbHelper.addCategory(s);
                                } else {
                                    int reqId;
                                    try {
                                        reqId = Integer.parseInt(txtId.getText().toString());
                                    } catch (NumberFormatException e) {
                                        Toast.makeText(SiteCategoryActivity.this, "请输入有效的ID", Toast.LENGTH_SHORT).show();
                                        dbHelper.close();
                                        return;
                                    }
                                    int addId = dbHelper.addCategory(s, reqId);
                                    // A return of 0 is reported as an existing id; the helper is
                                    // closed and the dialog stays open so the user can pick
                                    // another id.
                                    if (addId==0){
                                        Toast.makeText(SiteCategoryActivity.this, "抱歉，ID已存在.", Toast.LENGTH_SHORT).show();
                                        dbHelper.close();
                                        return;
                                    }
                                }
                            } else {
                                dbHelper.updateCategory(s, id);
                            }
                            // Reached only after a write, so the refresh, the result flag and the
                            // dismissal happen only on success.
                            dbHelper.close();
                            initListView();
                            mResult = Activity.RESULT_OK;
                            dialog.dismiss();
                        }
                    }
                })
                .setOnNoListener("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .show();
    }


    //加载列表数据
    private void initListView() {
        // Each call requeries and builds a new SimpleAdapter; the "id" and "name" keys map to the
        // txtId and txtTitle views of each row.
        DBHelper dbHelper = new DBHelper(this);
        dataList = dbHelper.queryCategoryAll();
        dbHelper.close();
        adapter = new SimpleAdapter(this, dataList, R.layout.site_category_item,
                new String[]{"id", "name"}, new int[]{R.id.txtId, R.id.txtTitle});
        listView.setAdapter(adapter);
        // The empty-state layout is shown only when the query returns no rows.
        if (dataList.size() > 0) {
            empty_layout.setVisibility(View.GONE);
        } else {
            empty_layout.setVisibility(View.VISIBLE);
        }
    }

    public void onClickClose(View v) {
        // Both exits report mResult so the caller can tell whether categories changed.
        setResult(mResult);
        this.finish();
    }

    @Override
    public void onBackPressed() {
        setResult(mResult);
        super.onBackPressed();
    }

}
