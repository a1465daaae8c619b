/*
 * Builds a list of membership plans with a fixed shape: position 0 is a plain header row, position
 * 1 is a single row for buying activation, and each later position shows one GetVipInfoRespBody
 * plan from items. The headers and vip0 lists each hold one marker string, used only to count and
 * place these fixed rows. getItemViewType and onBindViewHolder subtract their sizes to turn an
 * adapter position into an index in items. Plan rows enable or hide their buttons from the
 * sign-in, VIP and level state in UserManager, and clicks go to OnClickItemListener. replace swaps
 * in new plans and redraws the whole list.
 */
package com.zaldalio.gpstoolbox.newest.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.net.resp.GetVipInfoRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class VipRecyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<GetVipInfoRespBody> items = new ArrayList<>();
    /**
     * Holds one entry so that exactly one header row sits at position 0; its string content is
     * never read.
     */
    private List<String> headers = new ArrayList<>();
    /**
     * Holds one entry for the activation row at position 1, after the header.
     */
    private List<String> vip0 = new ArrayList<>();
    private List<HeaderViewHolder> headerViewHolders = new ArrayList<>();
    private OnClickItemListener onClickItemListener;
    private Context context;
    /**
     * Returned by getItemViewType and switched on in onCreateViewHolder; the three codes only need
     * to be distinct.
     */
    public static final int ITEM_TYPE_ITEM = 10001;
    public static final int ITEM_TYPE_HEADER = 10002;
    public static final int ITEM_TYPE_HEADER_0 = 10003;

    public VipRecyAdapter(Context context){
        this.context = context;
        headers.add("header");
        vip0.add("vip0");
    }

    @Override
    public int getItemCount() {
        // Example: with 3 plans, 3 + 1 + 1 gives 5 rows.
        return items.size() + headers.size() + vip0.size();
    }

    /**
     * Takes an index into items, not an adapter position; callers first subtract the two fixed
     * rows.
     */
    public GetVipInfoRespBody getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Chooses the type by trial lookups. Position 0 succeeds in headers. Position 1 becomes
        // vip0 index 0. At position 2 or later vip0.get throws, so the row is a plan item.
        try {
            headers.get(position);
            return ITEM_TYPE_HEADER;
        }catch (IndexOutOfBoundsException ex){
            try {
                vip0.get(position - headers.size());
                return ITEM_TYPE_HEADER_0;
            }catch (IndexOutOfBoundsException ex1){
                return ITEM_TYPE_ITEM;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType){
            case ITEM_TYPE_HEADER:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_vip_header, parent, false);
                return new HeaderViewHolder(view);
            case ITEM_TYPE_HEADER_0:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_vip_0, parent, false);
                return new HeaderVip0ViewHolder(view);
            case ITEM_TYPE_ITEM:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_vip, parent, false);
                return new VipRecyAdapter.ViewHolder(view);
            // Any unknown type falls back to a plain header row.
            default:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_vip_header, parent, false);
                return new HeaderViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Header rows need no binding, so only two holder types are handled. Position 1 maps to
        // vip0 index 0, and position 4 maps to items index 2.
        if(holder instanceof HeaderVip0ViewHolder){
            handleVip0((HeaderVip0ViewHolder)holder, position - headers.size());
        }

        if(holder instanceof VipRecyAdapter.ViewHolder) {
            handleItem((VipRecyAdapter.ViewHolder) holder, position - headers.size() - vip0.size());
        }

    }

    /**
     * Treats the input as a number of megabytes. Values of 1024 or more are divided by 1024 and
     * shown with one decimal and a G suffix, e.g. "1536" gives "1.5G". Smaller values get M
     * appended as written, e.g. "512" gives "512M". Text that does not parse as a number also just
     * gets M appended. String.format uses the default locale, so the decimal separator may differ.
     */
    String calcStorage(String in){
        float all;
        String fileCount = in;
        try {
            all = Float.valueOf(fileCount);
            if (all >= 1024){
                fileCount = String.format("%.1fG", all / 1024);
            }else {
                fileCount = fileCount + "M";
            }
        } catch (NumberFormatException e) {
            fileCount = fileCount + "M";
        }
        return fileCount;
    }
    private void handleVip0(HeaderVip0ViewHolder holder, final int position){
        // The buy button is disabled when UserManager reports the user as active. The listener is
        // set again on every bind so that a reused holder calls the current onClickItemListener.
        if(UserManager.getInstance(context).isActive()){
            holder.btnBuy.setEnabled(false);
        }else{
            holder.btnBuy.setEnabled(true);
        }
        holder.btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickBuyActive();
                }
            }
        });
    }

    private void handleItem(VipRecyAdapter.ViewHolder holder, final int position) {
        // The position here is already an index into items, computed in onBindViewHolder.
        final GetVipInfoRespBody respBody = getItem(position);

        holder.tvTitle.setText(respBody.getVip_name());
        holder.tvPoint.setText(String.format("点位:%s 个",
                respBody.getPoint_num()));
        // The file count fills the first %s, and the formatted storage from calcStorage fills the
        // second.
        holder.tvFileCount.setText(String.format("存储:%s 个文件 (%s 空间)", respBody.getFiles_num(),
                calcStorage(respBody.getCloud_storage())));
        holder.tvUnivalent.setText(String.format("%s", respBody.getAmount()));
        // The %d placeholder needs an integer value from getFirst_give_day.
        holder.tvFirstGiveDay.setText(String.format("原激活用户首次年付赠送%d天", respBody.getFirst_give_day()));

        // Both buttons are disabled only for a signed-in VIP whose own level is above this plan's
        // level. For example, own level 3 against plan level 2 disables them, while equal levels
        // leave them enabled.
        if(UserManager.getInstance(context).isSignIn() && UserManager.getInstance(context).isVip()
                && UserManager.getInstance(context).getSelfVipLevel() > respBody.getVipLevel()){
            holder.btnBuy.setEnabled(false);
            holder.btnBuyByDay.setEnabled(false);
        }else {
            holder.btnBuy.setEnabled(true);
            holder.btnBuyByDay.setEnabled(true);
        }

        // The 30-day text and button are hidden for any VIP and for plans without a monthly
        // amount. When the amount does not parse, only the text is hidden. A parsed amount is
        // shown with two decimals, e.g. 9.9 becomes 9.90.
        if(TextUtils.isEmpty(respBody.getMonthly_amount()) || UserManager.getInstance(context).isVip()){
            holder.tvPay30day.setVisibility(View.GONE);
            holder.btnBuyByDay.setVisibility(View.GONE);
        }else {
            holder.tvPay30day.setVisibility(View.VISIBLE);
            holder.btnBuyByDay.setVisibility(View.VISIBLE);

            try {
                float fPay = Float.parseFloat(respBody.getMonthly_amount());
                holder.tvPay30day.setText(String.format("%.2f元 可以体验30天", fPay));
            } catch (NumberFormatException ex){
                holder.tvPay30day.setVisibility(View.GONE);
            }
        }

        // Each listener captures this row's respBody, so a click reports the plan that was bound
        // when the listener was set.
        holder.btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickBuy(respBody);
                }
            }
        });
        holder.btnBuyByDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickBuy30Day(respBody);
                }
            }
        });
    }

    /**
     * Only the plan rows change; the header and activation rows stay at positions 0 and 1.
     */
    public void replace(List<GetVipInfoRespBody> imgs) {
        items.clear();
        items.addAll(imgs);
        notifyDataSetChanged();

    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener){
        this.onClickItemListener = onClickItemListener;
    }
    /**
     * onClickBuy and onClickBuy30Day receive the plan from a plan row, and onClickBuyActive comes
     * from the activation row.
     */
    public interface OnClickItemListener{
        void onClickBuy(GetVipInfoRespBody respBody);

        void onClickBuy30Day(GetVipInfoRespBody respBody);

        void onClickBuyActive();
    }
    /**
     * Plan-row holder; ButterKnife.bind fills these fields through
     * VipRecyAdapter$ViewHolder_ViewBinding, so every id must exist in item_vip.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_point)
        TextView tvPoint;
        @BindView(R.id.tv_file_count)
        TextView tvFileCount;
        @BindView(R.id.tv_univalent_lable)
        TextView tvUnivalentLable;
        @BindView(R.id.tv_univalent_lable1)
        TextView tvUnivalentLable1;
        @BindView(R.id.tv_univalent)
        TextView tvUnivalent;
        @BindView(R.id.tv_univalent_time)
        TextView tvUnivalentTime;
        @BindView(R.id.tv_pay_30day)
        TextView tvPay30day;
        @BindView(R.id.tv_first_give_day)
        TextView tvFirstGiveDay;
        @BindView(R.id.btn_buy)
        Button btnBuy;
        @BindView(R.id.btn_buy_by_day)
        Button btnBuyByDay;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Declares the same ids as ViewHolder but is bound against item_vip_0; handleVip0 reads only
     * btnBuy.
     */
    static class HeaderVip0ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_point)
        TextView tvPoint;
        @BindView(R.id.tv_file_count)
        TextView tvFileCount;
        @BindView(R.id.tv_univalent_lable)
        TextView tvUnivalentLable;
        @BindView(R.id.tv_univalent_lable1)
        TextView tvUnivalentLable1;
        @BindView(R.id.tv_univalent)
        TextView tvUnivalent;
        @BindView(R.id.tv_univalent_time)
        TextView tvUnivalentTime;
        @BindView(R.id.tv_pay_30day)
        TextView tvPay30day;
        @BindView(R.id.tv_first_give_day)
        TextView tvFirstGiveDay;
        @BindView(R.id.btn_buy)
        Button btnBuy;
        @BindView(R.id.btn_buy_by_day)
        Button btnBuyByDay;
        HeaderVip0ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Used for the plain header row. onCreateViewHolder only calls the one-argument constructor,
     * so viewType is 0 for every instance created here.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        private int viewType;
        HeaderViewHolder(View itemView) {
            this(itemView, 0);
        }

        HeaderViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
        }

        public int getViewType() {
            return viewType;
        }
    }
}
