/*
 * Shows a list of labelled photo slots. Each PhotoItem carries a name, an image that is either a
 * local file name or an http address, and an id that sets its role. An id of -1 marks a fixed
 * slot, -2 marks the "add" slot, and any id above -1 marks a user-added photo whose name can be
 * edited. Tapping the add slot opens a name dialog through HighvoltageSettings, and addLast
 * inserts the new item just before the last entry. Images are read from the local site folder when
 * the file exists and otherwise loaded from the URL. Dialogs need the FragmentActivity passed to
 * the one-argument constructor.
 */
package com.lib.highvoltage.adapters;

import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lib.highvoltage.R;
import com.lib.highvoltage.power.beans.PowerDevicePicture;
import com.lib.map.utils.HighvoltageSettings;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class SpecialPhotoRcylAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<PhotoItem> photoItems = new ArrayList<>();
    /**
     * Photo limit: the add slot is hidden once the list, including the add slot, holds this many
     * plus one items.
     */
    public static final int DEFAULT_PHOTO_NUM = 5;

    private OnClickItemListener onClickItemListener;
    private FragmentActivity mFragmentActivity;

    public SpecialPhotoRcylAdapter() {
        super();
    }

    public SpecialPhotoRcylAdapter(FragmentActivity activity) {
        super();
        // The no-argument constructor leaves this null, and both name dialogs read it when tapped.
        mFragmentActivity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_high_recy_box_photo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int index) {
        ViewHolder viewHolder = (ViewHolder) baseViewHolder;
        final PhotoItem item = getItem(index);
        String img = item.getImg();
        String imgName = item.getImgFileName();
        // The add slot gets no label and a fixed icon; its tap starts a new user photo instead of
        // reporting a click.
        if (item.isAddPhoto()) {
            viewHolder.tvLable.setText("");
            viewHolder.ivPhoto.setImageResource(R.drawable.icon_add_green_pre);
            viewHolder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HighvoltageSettings.getInstance().showInputEditDialog(mFragmentActivity.getSupportFragmentManager(), "添加照片", null,
                            "请输入照片名称", new HighvoltageSettings.CallbackResult() {

                                @Override
                                public void onCallbackResult(String result) {
                                    if (TextUtils.isEmpty(result))
                                        return;
                                    // Id 0 is above -1, so the new item's name can be edited. It
                                    // has no image yet, so it shows the capture drawable.
                                    addLast(new PhotoItem(0, result, null));
                                }
                            });
                }
            });
            // Example: five photos plus the add slot make 6 items, which hides the add slot, so no
            // more photos can be added.
            if (photoItems.size() >= (DEFAULT_PHOTO_NUM + 1)) {
                viewHolder.rootLayout.setVisibility(View.GONE);
            } else {
                viewHolder.rootLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // Holders are recycled, so visibility hidden on a former add slot must be reset here.
            viewHolder.rootLayout.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(imgName)) {
                viewHolder.ivPhoto.setImageResource(R.drawable.capture);
            } else {
                // imgFileName is the stored local name or, for a URL, its decoded last segment. A
                // copy of a remote photo already stored in the site folder is therefore shown
                // without downloading it.
                String imgpath = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", imgName);
                try {
                    File file = new File(imgpath);
                    if (file.exists()) {
                        // Skipping Glide's memory cache means a file rewritten under the same name
                        // is read again instead of being served from memory.
                        Glide.with(viewHolder.ivPhoto).load(file).skipMemoryCache(true).placeholder(R.drawable.loading_failed_img).into(viewHolder.ivPhoto);
                    } else {
                        if (img.startsWith("http")) {
                            Glide.with(viewHolder.ivPhoto).load(img).skipMemoryCache(true).placeholder(R.drawable.loading_failed_img).into(viewHolder.ivPhoto);
                        } else {
                            viewHolder.ivPhoto.setImageResource(R.drawable.loading_failed_img);
                        }
                    }
                } catch (Exception e) {
                    if (img.startsWith("http")) {
                        Glide.with(viewHolder.ivPhoto).load(img).skipMemoryCache(true).placeholder(R.drawable.loading_failed_img).into(viewHolder.ivPhoto);
                    } else {
                        viewHolder.ivPhoto.setImageResource(R.drawable.loading_failed_img);
                    }
                }
            }
            viewHolder.tvLable.setText(item.getName());
            // Only items with an id above -1 get a tappable label. Other items have the listener
            // cleared so a recycled holder does not keep an old dialog.
            if (item.isEditableName()) {
                viewHolder.tvLable.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HighvoltageSettings.getInstance().showInputEditDialog(mFragmentActivity.getSupportFragmentManager(),
                                "编辑照片名称", item.getName(),
                                "请输入照片名称",
                                new HighvoltageSettings.CallbackResult() {

                                    @Override
                                    public void onCallbackResult(String result) {
                                        if (TextUtils.isEmpty(result))
                                            return;
                                        item.setName(result);
                                        // This redraws only the row whose position was captured at
                                        // bind time.
                                        notifyItemChanged(index);
                                    }
                                });
                    }
                });
            } else {
                viewHolder.tvLable.setOnClickListener(null);
            }
            viewHolder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickItemListener != null) {
                        onClickItemListener.onClickItem(index, item);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return photoItems.size();
    }

    public List<PhotoItem> getItems() {
        return photoItems;
    }

    public void replace(List<PhotoItem> payWays) {
        photoItems.clear();
        photoItems.addAll(payWays);
        notifyDataSetChanged();
    }

    public void clear() {
        photoItems.clear();
        notifyDataSetChanged();
    }

    public void add(PhotoItem payWay) {
        photoItems.add(payWay);
        notifyDataSetChanged();
    }

    public void addAll(List<PhotoItem> payWays) {
        photoItems.addAll(payWays);
        notifyDataSetChanged();
    }

    /**
     * Inserts before the last element, which is where the add slot sits: [A, B, add] becomes [A,
     * B, new, add]. An empty list simply gets the item appended.
     */
    public void addLast(PhotoItem photoItem) {
        int count = photoItems.size();
        if (count > 0) {
            photoItems.add(count - 1, photoItem);
        } else {
            photoItems.add(photoItem);
        }
        notifyDataSetChanged();
    }

    /**
     * An out-of-range index returns null instead of throwing.
     */
    public PhotoItem getItem(int index) {
        try {
            return photoItems.get(index);
        } catch (IndexOutOfBoundsException e) {

        }
        return null;
    }

    /**
     * Skips the add slot. For each remaining item it returns the local site-folder path if that
     * file exists, otherwise the raw image string, or "" when that is null. The result has one
     * entry per non-add item, in order.
     */
    public ArrayList<String> getImgsFullPath() {
        ArrayList<String> imglist = new ArrayList<>();
        for (PhotoItem entity : photoItems) {
            if (entity.isAddPhoto())
                continue;
            String imgName = entity.getImgFileName();
            String imgpath = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", imgName);
            File tempFile = new File(imgpath);
            if (tempFile.exists())
                imglist.add(tempFile.getPath());
            else
                imglist.add(entity.getImg() == null ? "" : entity.getImg());
        }
        return imglist;
    }

    /**
     * Joins getImg of each item in list order with ";", and returns null for an empty list.
     */
    public String getImgsToSaveInDb() {
        String imgEntityStringList = null;
        for (PhotoItem imgPathEntity : photoItems) {
            String img = imgPathEntity.getImg();
            if (TextUtils.isEmpty(imgEntityStringList)) {
                imgEntityStringList = img;
            } else {
                imgEntityStringList += ";" + img;
            }
        }
        return imgEntityStringList;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public interface OnClickItemListener {
        void onClickItem(int index, PhotoItem pic);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View rootLayout;
        ImageView ivPhoto;
        TextView tvLable;

        ViewHolder(View view) {
            super(view);
            rootLayout = view;
            this.ivPhoto = view.findViewById(R.id.iv_photo);
            this.tvLable = view.findViewById(R.id.tv_lable);
        }
    }

    /**
     * Parcelable photo entry. The KEY_ constants are label texts, and several share the same text
     * (for example the various "全貌" keys), so the value alone does not say which device type it
     * came from.
     */
    public static class PhotoItem implements Parcelable {
        //杆塔设备-编辑杆头
        public static final String KEY_POLE_HEAD = "杆头";
        //杆塔设备-编辑铭牌
        public static final String KEY_POLE_NAMEPLATE = "铭牌";
        //杆塔设备-编辑全貌
        public static final String KEY_POLE_FULL = "全貌";
        //台区设备-铭牌
        public static final String KEY_DISTRIBUTOR_NAME = "铭牌";
        //台区设备-全貌
        public static final String KEY_DISTRIBUTOR_FULL = "全貌";
        //台区设备-标识牌
        public static final String KEY_DISTRIBUTOR_MARKER = "标识牌";
        //故障-处理前
        public static final String KEY_FLAW_ITEM_FLAW = "处理前";
        //故障-全貌
        public static final String KEY_FLAW_ITEM_FULL = "全貌";
        //故障-处理后
        public static final String KEY_FLAW_ITEM_REPAIR = "处理后";
        //断接点-全貌
        public static final String KEY_BREAK_POINT_FULL = "全貌";
        //变压器-铭牌
        public static final String KEY_CHANGER_NAMEPLATE = "铭牌";
        //变压器-站房
        public static final String KEY_CHANGER_STATION = "站房";
        //变压器-全貌
        public static final String KEY_CHANGER_FULL = "全貌";
        //配电箱-表箱关系
        public static final String KEY_BOX_ITEMS = "箱表关系";
        //配电箱-表箱关系-电表条码
        public static final String KEY_BOX_ITEM_CODE = "电表条码";
        //配电箱-表箱关系-上级
        public static final String KEY_BOX_ITEM_SUPER = "连接关系";
        //配电箱-表箱关系-全貌
        public static final String KEY_BOX_ITEM_FULL = "全貌";
        //配电箱-全貌
        public static final String KEY_BOX_FULL = "全貌";
        //配电箱-条码
        public static final String KEY_BOX_QRCODE = "条码";
        //配电箱-上级设备
        public static final String KEY_BOX_SUPER_HOOK = "上级设备";
        //户表-户主点-照片
        public static final String KEY_HIGH_CUSTOMER = "用户点";
        //表箱安装-施工前
        public static final String KEY_TRANS_CONSTRUCTION_BEFORE = "施工前";
        //表箱安装-施工中
        public static final String KEY_TRANS_CONSTRUCTION = "施工中";
        //表箱安装-施工后
        public static final String KEY_TRANS_CONSTRUCTION_AFTER = "施工后";
        //表箱安装-装表-全貌
        public static final String KEY_TRANS_ITEM_FULL = "全貌";

        /**
         * The id sets the role: -1 is a fixed slot, -2 is the add slot, and any id above -1 is a
         * user photo whose name can be edited.
         */
        private static final int ID_BY_FIXED_PHOTO = -1;
        public static final int ID_BY_ADD_PHOTO = -2;
        private long photoId = ID_BY_FIXED_PHOTO;
        private String name;
        private String img; //照片路径（本地文件名或网络地址）
        private PowerDevicePicture powerDevicePicture;
        private String imgFileName;

        /**
         * Reads fields in the same order writeToParcel writes them: id, name, img, picture, file
         * name. Changing either side alone scrambles the fields.
         */
        protected PhotoItem(Parcel in) {
            photoId = in.readLong();
            name = in.readString();
            img = in.readString();
            powerDevicePicture = in.readParcelable(PowerDevicePicture.class.getClassLoader());
            imgFileName = in.readString();
        }

        public static final Creator<PhotoItem> CREATOR = new Creator<PhotoItem>() {
            @Override
            public PhotoItem createFromParcel(Parcel source) {
                return new PhotoItem(source);
            }

            @Override
            public PhotoItem[] newArray(int size) {
                return new PhotoItem[size];
            }
        };

        public PhotoItem(String name, String img) {
            setName(name);
            setImg(img);
        }

        /**
         * Takes its label, URL and id from the server picture and keeps the picture so
         * getPowerDevicePicture can update it later.
         */
        public PhotoItem(PowerDevicePicture picture) {
            this(picture.getLable(), picture.getUrl());
            photoId = picture.getId();
            powerDevicePicture = picture;
        }

        public PhotoItem(int photoId, String name, String img) {
            this(name, img);
            this.photoId = photoId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        /**
         * Keeps img and imgFileName in step. For an http address the file name is the URL-decoded
         * last path segment, so a URL ending in "/photo%201.jpg" gives "photo 1.jpg". A decoding
         * failure keeps the raw segment.
         */
        public void setImg(String img) {
            this.img = img;
            this.imgFileName = img;
            if (img != null && img.startsWith("http")) {
                imgFileName = img.substring(img.lastIndexOf("/") + 1);
                try {
                    imgFileName = URLDecoder.decode(imgFileName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        public String getImgFileName() {
            return imgFileName;
        }

        public boolean isAddPhoto() {
            return photoId == ID_BY_ADD_PHOTO;
        }

        /**
         * Same rule as isEditableName: true for any id above -1.
         */
        public boolean isExtImage() {
            return photoId > ID_BY_FIXED_PHOTO;
        }

        public boolean isEditableName() {
            return photoId > ID_BY_FIXED_PHOTO;
        }

        /**
         * Creates a picture if none is held, then overwrites its URL and label with the current
         * img and name, so renames made in the list reach the returned object.
         */
        public PowerDevicePicture getPowerDevicePicture() {
            if (powerDevicePicture == null) {
                powerDevicePicture = new PowerDevicePicture();
            }
            powerDevicePicture.setUrl(img);
            powerDevicePicture.setLable(name);
            return powerDevicePicture;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.photoId);
            dest.writeString(this.name);
            dest.writeString(this.img);
            dest.writeParcelable(this.powerDevicePicture, flags);
            dest.writeString(this.imgFileName);
        }

        /**
         * Mirrors the Parcel constructor field for field for an existing instance.
         */
        public void readFromParcel(Parcel source) {
            this.photoId = source.readLong();
            this.name = source.readString();
            this.img = source.readString();
            this.powerDevicePicture = source.readParcelable(PowerDevicePicture.class.getClassLoader());
            this.imgFileName = source.readString();
        }
    }
}
