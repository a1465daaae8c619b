/*
 * Builds the help screen. onInitView fills a vertical RecyclerView with two label rows, one for
 * the manual and one for feedback, and each row carries its own click handler. The bound
 * tv_feedback and tv_manual views, wired through @OnClick, offer the same two actions. Feedback
 * opens only for a signed-in user; otherwise a toast is shown. The manual button opens an external
 * viewer through an implicit VIEW intent, while the manual row opens the in-app WebViewActivity.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.help;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.WebViewActivity;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.common.SimplePageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.label.LabelInfo;
import com.zaldalio.gpstoolbox.nova.ui.common.label.LabelItemViewHolder;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

public class HelpCenterFragment extends SimplePageFragment {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.elv_help)
    ExpandableListView elvHelp;
    @BindView(R.id.tv_manual)
    TextView tvManual;
    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;

    /**
     * Raw-typed adapter for the menu list; it stays null until initMenuRecyclerView runs from
     * onInitView.
     */
    public BusinessBaseAdapter mDataAdapter;

    private String groups[] = {
            "GPS无法连接、定位校准很慢？",
            "关于激活",
            "线路追踪怎么使用？",
            "线路追踪中断问题。",
            "导入数据后中文乱码？",
            "如何导入位置记录？",
            "导入标记成功后位置列表中不显示？",
            "导入标记成功后地图上不显示？",
            "如何在地图上任意指定点添加标记？",
            "如何拖动微调标记位置？",
            "如何启动导航？",
            "能否定位别人位置、找人、定位手机？",
            "面积测量怎么使用？",
            "线路追踪使用注意事项。",
            "数据保存位置问题？",
            "为什么有广告？",
            "更多问题和使用教程请看这里",
    };
    private String children[][] = {
            {"1.请到室外开阔区域使用，另外GPS信号受到手机GPS芯片性能及当前环境影响明显。", "2.环境因素如：障碍物遮挡、天气、辐射等"},
            {"1.只有激活后的App才能够导出和备份数据,其他功能不受激活影响;", "2.激活后卸载或重新安装本应用及手机系统更新,激活状态不受影响.重新执行导出数据即可自动激活.", "3.重置手机或刷机不保证激活状态可用."},
            {"进入线路追踪页面，点击底部【开始】然后编辑本次记录的线路信息，点击【保存线路】后进入自动追踪模式，开始实时记录当前轨迹信息，期间可以点击【暂停】实行线路分段，也可以打标记点，点击【结束】后本次线路记录完成"},
            {"目前大多数的手机为了节电，锁屏后会杀死后台进程，请打开'工具箱'自动运行的权限，并加入到白名单中。",},
            {"1.使用Windows记事本打开要导入的文件.", "2.点击文件菜单，选择另存为.", "3.将编码格式修改为UTF-8.", "4.再次执行导入即可."},
            {"使用GPS工具箱，标记2条数据，导出txt，即可获得导入格式，将数据整理后再进行导入。", "每行数据至少包含4列分别是：名称,纬度,经度,高度"},
            {"首先检查导入的数据文件，请将(所属类别)字段修改为0，或者在工具箱的分类管理中创建对应id的标记分类。"},
            {"该问题是导入后标记列表中可以看到，地图上不显示此标记。", "原因：注意导入标记的经纬度字段顺序，正确的顺序为：[纬度,经度,高度]"},
            {"1.切换至位置记录，打开地图。", "2.在需要标记的地图位置长按2秒.", "3.地图下方将弹出菜单，点击添加按钮。"},
            {"1.在标记地图中点击水滴状标记.", "2.在下方弹出的菜单中点击【移动】按钮", "3.拖动地图进行位置微调，结束后点击【确定】按钮."},
            {"有2种方式：", "1.进入本地存储列表，单击位置在位置概览中点击【导航】.", "2.进入位置地图，点击水滴标记，在下方弹出菜单中点击【导航】"},
            {"抱歉，本应用目前尚不支持此功能！"},
            {"GPS面积测量适用于面积较大的区域使用，测量结果仅供参考。", "追踪测量方法：进入面积测量界面，点击下方【开始】按钮，绕着待测量区域走一圈，点击【结束】即可。",
                    "自动记录：该选项启用后会每隔3秒自动记录一个点。", "编辑模式:启用后每个记录点会出现水滴标记，点击可以进行删除。","手动测量模式：点击面积测量地图右侧【尺子】图标按钮，在地图上待测区域点击3个以上的点即可计算出面积。",
                    "请注意：测量的线路不能存在交叉，否则会造成较大误差，如有交叉请在编辑模式下删除不必要的点。"
            },
            {"建议每条线路的记录点数少于10000个，如果超过后可以重新再开一条追踪，这样处理效率更高。"},
            {"GPS工具箱图片保存目录为：/SD卡/GPSToolBox/", "其中的数据存储在手机内置数据库中，并不在该位置保存，因此建议使用时及时进行导出备份。"},
            {"数名攻城师对应用的开发维护，需要一定的资金支撑，为了能提供更优质的产品，请多谅解！", "同时如果您觉得本应用给您带来了价值，那么在您有能力的情况下，可以给予我们一定的捐赠！"},
            {"我们在百度贴吧创建了名称为[GPS工具箱]的交流论坛。这里会提供一些入门教程和最新的测试版本。进入百度贴吧输入[GPS工具箱]即可进入。"},
    };


    @Override
    public void onInitView() {
        initMenuRecyclerView();
    }

    @OnClick({R.id.tv_feedback, R.id.tv_manual})
    public void onClick(View view) {
        // Each case ends in break, so a click runs only the action for its own view.
        switch (view.getId()) {
            case R.id.tv_feedback:
                // The sign-in state is read at each click, so a user who signs in later can open
                // feedback without the screen being rebuilt.
                if (UserManager.getInstance(getContext()).isSignIn()) {
                    // 意见反馈
                    CommonActivity.startPageByFeedback(getContext());
                } else {
                    showToast(R.string.login_desc);
                }
                break;
            case R.id.tv_manual:
                // The intent names no target class, so the system picks an app that can view the
                // address; if no app can handle it, startActivity throws
                // ActivityNotFoundException.
                Intent intent = new Intent();
                //指定intent的action为ACTION_VIEW
                intent.setAction("android.intent.action.VIEW");
                //通过Uri.parse方法，将目标文件转换成Url
                Uri uri = Uri.parse("http://viewer.helpdocs.example/pdfjs/web/viewer.html?file=https://files.helpdocs.example/pdf/manual.pdf");
                intent.setData(uri);
                startActivity(intent);
                break;
        }
    }

    private void initMenuRecyclerView() {
        // The RecyclerView's own size does not depend on adapter content changes, which lets it
        // skip a relayout when the list data changes.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The list data is set before the adapter is attached, so the first layout already shows
        // both rows.
        mDataAdapter = getListAdapter();
        mDataAdapter.setListData(getMenuList());
        recyclerView.setAdapter(mDataAdapter);
    }

    private BusinessBaseAdapter<LabelInfo, LabelItemViewHolder> getListAdapter() {
        // The anonymous subclass only says how each row's holder is made; the row data comes from
        // setListData.
        return new BusinessBaseAdapter<LabelInfo, LabelItemViewHolder>() {
            @Override
            public LabelItemViewHolder onCreateContentViewHolder() {
                // Here this is the anonymous adapter, so each holder is tied to the adapter that
                // created it.
                return new LabelItemViewHolder(this, 16);
            }
        };
    }


    /**
     * 获得菜单列表
     */
    private List<LabelInfo> getMenuList() {
        // The order of the add calls sets the row order: manual first, then feedback.
        List<LabelInfo> list = new ArrayList<>();
        list.add(new LabelInfo(R.drawable.ic_h_manual,StringUtils.getString(R.string.manual_text),new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Unlike the tv_manual button, this row names WebViewActivity explicitly, so the
                // page opens inside the app.
                Intent intent = new Intent();
                intent.setClass(getContext(), WebViewActivity.class);
                // The extra keys must match the names WebViewActivity reads; under a mistyped key
                // the activity finds no value.
                intent.putExtra("TITLE",StringUtils.getString(R.string.manual_text));
                intent.putExtra("URL","https://service.helpdocs.example/manual");
                intent.putExtra("FORWARD",true);
                startActivity(intent);
            }
        }));
        list.add(new LabelInfo(R.drawable.ic_h_feedback,StringUtils.getString(R.string.feedback_text),new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // This is the same sign-in gate as the tv_feedback button, so both ways into
                // feedback behave alike.
                if (UserManager.getInstance(getContext()).isSignIn()) {
                    // 意见反馈
                    CommonActivity.startPageByFeedback(getContext());
                } else {
                    showToast(R.string.login_desc);
                }
            }
        }));


        return list;
    }


    @Override
    public int getLayoutId() {
        // The layout supplies every view bound above; each R.id in it must exist, or ButterKnife
        // fails when it binds.
        return R.layout.fragment_help_center;
    }
}
