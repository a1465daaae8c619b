package com.lib.railway;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import androidx.room.RoomDatabase;
import com.lib.comm.logger.Logger;
import com.lib.railway.net.ApiManager;
import com.lib.railway.net.resp.FileRespBody;
import com.lib.railway.power.beans.PowerBox;
import com.lib.railway.power.beans.PowerBoxItem;
import com.lib.railway.power.beans.PowerBracket;
import com.lib.railway.power.beans.PowerBreakPoint;
import com.lib.railway.power.beans.PowerChanger;
import com.lib.railway.power.beans.PowerDistributor;
import com.lib.railway.power.beans.PowerHighCustomerPoint;
import com.lib.railway.power.beans.PowerHighCustomerStation;
import com.lib.railway.power.beans.PowerLightBridge;
import com.lib.railway.power.beans.PowerLighthouse;
import com.lib.railway.power.beans.PowerNetwork;
import com.lib.railway.power.beans.PowerPhyPole;
import com.lib.railway.power.beans.PowerPicture;
import com.lib.railway.power.beans.PowerPoint;
import com.lib.railway.power.beans.PowerPole;
import com.lib.railway.power.beans.PowerRingDistributor;
import com.lib.railway.power.beans.PowerSpan;
import com.lib.railway.power.beans.PowerSwitcher;
import com.lib.railway.power.water.WaterBreakPoint;
import com.lib.railway.power.water.WaterCarHydrant;
import com.lib.railway.power.water.WaterDisinfectionDevice;
import com.lib.railway.power.water.WaterFireHydrant;
import com.lib.railway.power.water.WaterHouse;
import com.lib.railway.power.water.WaterMeterWell;
import com.lib.railway.power.water.WaterPool;
import com.lib.railway.power.water.WaterPump;
import com.lib.railway.power.water.WaterPumpConsole;
import com.lib.railway.power.water.WaterSourceWell;
import com.lib.railway.power.water.WaterTower;
import com.lib.railway.power.water.WaterValveWell;
import com.lib.railway.utils.AuthUtils;
import com.lib.railway.utils.JsonPrinter;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Room database for the power and water records. Besides the DAOs, it decides whether an edited
 * record differs from its stored row, and it uploads site photos so they can be referenced by
 * server uri.
 */
public abstract class RailwayPowerDataSource extends RoomDatabase {
    /**
     * Application context handed to ProServerManager to read the user token during photo upload.
     */
    private static Context context;

    // Returns the server uri of the photo, uploading it first when the server does not know its MD5 yet.
    private String uploadFileSync(String fileName, String company_id, StackItem flow) {
        // fileName is resolved relative to the GPSToolBox/site folder on external storage.
        String picPath = Environment.getExternalStorageDirectory().getAbsolutePath() +
                "/GPSToolBox/site";

        File file = new File(picPath, fileName);
        // A missing local file marks the flow broken before any network call, so no request is
        // sent for it.
        if (!file.exists()) {
            flow.setBroken(true);
            flow.setMsg("照片文件丢失:" + fileName);
            return null;
        }

        String token = "Bearer " + ProServerManager.getInstance(context).getUserToken();

        // The MD5 of the file contents lets the server report a photo it already holds, so
        // identical photos are sent only once.
        String fileMD5 = AuthUtils.getFileMD5(file.getPath());
        Call<FileRespBody> call = ApiManager.getInstance().getPowerServer().checkFileSync(token, fileMD5);
        try {
            // execute() blocks on the network, so this method has to run off the main thread.
            Response<FileRespBody> response = call.execute();
            FileRespBody body = response.body();
            // Retrofit returns a body only for successful responses, so a null body also covers
            // any HTTP error status.
            if (body == null) {
                flow.setBroken(true);
                flow.setMsg("网路异常，无法上传照片");
                return null;
            }

            String uri = body.getUri();
            // A null or empty uri means the server has no file with this MD5. Only then is the
            // file uploaded, as three multipart parts.
            if (TextUtils.isEmpty(uri)) {
                RequestBody requestFileName = RequestBody.create(MediaType.parse("text/plain"), fileName);
                RequestBody requestCompanyId = RequestBody.create(MediaType.parse("text/plain"), company_id);
                RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                Call<FileRespBody> call2 = ApiManager.getInstance().getPowerServer().uploadFileSync(token, requestCompanyId, requestFileName, requestFile);
                response = call2.execute();

                // A missing body or an empty uri after upload falls through to the shared failure
                // at the end.
                FileRespBody body2 = response.body();
                if (body2 != null) {
                    uri = body2.getUri();
                    if (!TextUtils.isEmpty(uri)) {
                        return uri;
                    }
                }
            } else {
                return uri;
            }
        } catch (IOException e) {
            // Network errors are logged and then end in the failure path below, so callers only
            // see null plus the flow message.
            e.printStackTrace();
            Logger.w(e, "");
        }

        // Every path that does not return a uri ends here. Callers must treat null as failure and
        // read the reason from flow.
        flow.setBroken(true);
        flow.setMsg("网路异常，无法上传照片");
        return null;
    }


    /**
     * Returns true when the item has to be written. A new item (id 0) always counts as changed,
     * and a null item never does. Otherwise the item is compared with equals() against the row
     * stored under the same id, so what counts as a change is whatever equals() compares. The
     * single-record overloads below follow the same rule.
     */
    public boolean checkUpdate(PowerPoint item) {
        Log.d("wgg", "checkUpdate()---> PowerPoint: " + JsonPrinter.printf(item));
        if (item == null)
            return false;
        if (item.getId() == 0)
            return true;

        PowerPoint rdpItem = powerPointDao().selectById(item.getId());
        // A null stored row counts as changed, since equals(null) is false under the Object.equals
        // contract.
        if (!item.equals(rdpItem)) {
            Log.w("wgg", "checkUpdate()---> PowerPoint: " + JsonPrinter.printf(item) + "  <----> "
                    + JsonPrinter.printf(rdpItem));
            return true;
        }
        return false;
    }

    public boolean checkUpdate(PowerChanger item) {
        Log.d("wgg", "checkUpdate()---> PowerChanger: " + JsonPrinter.printf(item));
        if (item == null)
            return false;

        if (item.getId() == 0)
            return true;

        PowerChanger rdpItem = powerChangerDao().selectById(item.getId());

        if (!item.equals(rdpItem)) {
            Log.w("wgg", "checkUpdate()---> PowerChanger: " + JsonPrinter.printf(item) + "  <----> "
                    + JsonPrinter.printf(rdpItem));
            return true;
        }
        return false;
    }

    public boolean checkUpdate(PowerDistributor item) {
        Log.d("wgg", "checkUpdate()---> PowerDistributor: " + JsonPrinter.printf(item));
        if (item == null)
            return false;

        if (item.getId() == 0)
            return true;

        PowerDistributor rdpItem = powerDistributorDao().selectById(item.getId());

        if (!item.equals(rdpItem)) {
            Log.w("wgg", "checkUpdate()---> PowerDistributor: " + JsonPrinter.printf(item) + "  <----> "
                    + JsonPrinter.printf(rdpItem));
            return true;
        }
        return false;
    }

    public boolean checkUpdate(PowerRingDistributor item) {
        Log.d("wgg", "checkUpdate()---> PowerRingDistributor: " + JsonPrinter.printf(item));
        if (item == null)
            return false;

        if (item.getId() == 0)
            return true;

        PowerRingDistributor rdpItem = powerRingDistributorDao().selectById(item.getId());

        if (!item.equals(rdpItem)) {
            Log.w("wgg", "checkUpdate()---> PowerRingDistributor: " + JsonPrinter.printf(item) + "  <----> "
                    + JsonPrinter.printf(rdpItem));
            return true;
        }
        return false;
    }


    public boolean checkUpdate(PowerBreakPoint item) {
        Log.d("wgg", "checkUpdate()---> PowerBreakPoint: " + JsonPrinter.printf(item));
        if (item == null)
            return false;
        if (item.getId() == 0)
            return true;

        PowerBreakPoint rdpItem = powerBreakPointDao().selectById(item.getId());

        if (!item.equals(rdpItem)) {
            Log.w("wgg", "checkUpdate()---> PowerBreakPoint: " + JsonPrinter.printf(item) + "  <----> "
                    + JsonPrinter.printf(rdpItem));
            return true;
        }
        return false;
    }

    public boolean checkUpdate(PowerBracket item) {
        Log.d("wgg", "checkUpdate()---> PowerBracket: " + JsonPrinter.printf(item));
        if (item == null)
            return false;
        if (item.getId() == 0)
            return true;

        PowerBracket rdpItem = powerBracketDao().selectById(item.getId());

        if (!item.equals(rdpItem)) {
            Log.w("wgg", "checkUpdate()---> PowerBracket: " + JsonPrinter.printf(item) + "  <----> "
                    + JsonPrinter.printf(rdpItem));
            return true;
        }
        return false;
    }

    public boolean checkUpdate(PowerSwitcher item) {
        Log.d("wgg", "checkUpdate()---> PowerSwitcher: " + JsonPrinter.printf(item));
        if (item == null)
            return false;
        if (item.getId() == 0)
            return true;

        PowerSwitcher rdpItem = powerSwitcherDao().selectById(item.getId());

        if (!item.equals(rdpItem)) {
            Log.w("wgg", "checkUpdate()---> PowerSwitcher: " + JsonPrinter.printf(item) + "  <----> "
                    + JsonPrinter.printf(rdpItem));
            return true;
        }
        return false;
    }

    /**
     * The box and its cells are checked in order. A changed box returns early without reading the
     * cells, and only an unchanged box has its cells compared. items must not be null once the box
     * has a nonzero id.
     */
    public boolean checkUpdate(PowerBox item, List<PowerBoxItem> items) {
        Log.d("wgg", "checkUpdate()---> PowerBox: " + JsonPrinter.printf(item) + "    List<PowerBoxItem> :" + JsonPrinter.printf(items));
        if (item == null)
            return false;
        if (item.getId() == 0)
            return true;

        PowerBox rdpItem = powerBoxDao().selectById(item.getId());
        boolean isRefresh = !item.equals(rdpItem);
        if (isRefresh)
            Log.w("wgg", "checkUpdate()---> PowerBox: " + JsonPrinter.printf(item) + "  <----> "
                    + JsonPrinter.printf(rdpItem));

        if (isRefresh) {
            return true;
        }

        List<PowerBoxItem> rdpItems = powerBoxItemDao().selectByBoxId(item.getId());
        // A different cell count is a change without comparing contents.
        if (items.size() != rdpItems.size())
            return true;

        // Stored items keyed by their "row-col" position in the box
        Map<String, PowerBoxItem> map = new HashMap<>();
        for (PowerBoxItem rdpItem2 : rdpItems) {
            // The key joins row and column with a dash, so row 1 col 12 gives "1-12" and row 11
            // col 2 gives "11-2". Without the dash both would be "112". If two stored cells share
            // a position, the later one wins.
            String rcIndex = rdpItem2.getRowIndex() + "-" + rdpItem2.getColIndex();
            map.put(rcIndex, rdpItem2);
        }

        for (PowerBoxItem newItem : items) {
            String rcIndex = newItem.getRowIndex() + "-" + newItem.getColIndex();
            PowerBoxItem rdpItem2 = map.get(rcIndex);
            // A new cell at a position no stored cell occupies is a change.
            if (rdpItem2 == null)
                return true;

            if (!newItem.equals(rdpItem2))
                return true;

        }

        return false;
    }

    /**
     * Same rule as the other single-record checks, with the comparison result returned directly.
     */
    public boolean checkUpdate(PowerPhyPole item) {
        Log.d("wgg", "checkUpdate()---> PowerPhyPole: " + JsonPrinter.printf(item));
        if (item == null)
            return false;

        if (item.getId() == 0)
            return true;

        PowerPhyPole rdpItem = powerPhyPoleDao().selectById(item.getId());
        boolean isRefresh = !item.equals(rdpItem);
        if (isRefresh)
            Log.w("wgg", "checkUpdate()---> PowerPhyPole: " + JsonPrinter.printf(item) + "  <----> "
                    + JsonPrinter.printf(rdpItem));
        return isRefresh;
    }

    /**
     * Like the box check, the pole is compared first and its pictures only when the pole itself is
     * unchanged. pictures must not be null for a pole with a nonzero id.
     */
    public boolean checkUpdate(PowerPole sPole, List<PowerPicture> pictures) {
        Log.d("wgg", "checkUpdate()---> PowerPole: " + JsonPrinter.printf(sPole) + "    List<PowerPicture> :" + JsonPrinter.printf(pictures));
        if (sPole == null)
            return false;

        if (sPole.getId() == 0)
            return true;

        PowerPole rdpItem = powerPoleDao().selectById(sPole.getId());
        boolean isRefresh = !sPole.equals(rdpItem);
        if (isRefresh)
            Log.w("wgg", "checkUpdate()---> PowerPole: " + JsonPrinter.printf(sPole) + "  <----> "
                    + JsonPrinter.printf(rdpItem));

        if (isRefresh) {
            return true;
        }

        List<PowerPicture> rdpPictures = powerPictureDao().selectByPoleId(sPole.getId());
        // Equal counts are required before matching, so an added or removed picture is caught
        // here.
        if (pictures.size() != rdpPictures.size())
            return true;

        // Every new picture must have an equal stored picture
        for (PowerPicture picture : pictures) {
            boolean found = false;
            // Order does not matter, and a stored picture is not consumed by a match: new [A, A]
            // against stored [A, B] reports no change. The nested scan costs the two sizes
            // multiplied, e.g. 10 pictures take up to 100 equals calls.
            for (PowerPicture rdpPicture : rdpPictures) {
                if (!picture.equals(rdpPicture))
                    continue;
                found = true;
                break;
            }
            if (!found)
                return true;
        }

        return false;
    }

    public boolean checkUpdate(PowerNetwork item) {
        Log.d("wgg", "checkUpdate()---> PowerNetwork: " + JsonPrinter.printf(item));
        if (item == null)
            return false;
        if (item.getId() == 0)
            return true;

        PowerNetwork rdpItem = powerNetworkDao().selectById(item.getId());
        if (!item.equals(rdpItem)) {
            Log.w("wgg", "checkUpdate()---> PowerNetwork: " + JsonPrinter.printf(item) + "  <----> "
                    + JsonPrinter.printf(rdpItem));
            return true;
        }
        return false;
    }

    public boolean checkUpdate(PowerHighCustomerPoint item) {
        Log.d("wgg", "checkUpdate()---> PowerHighCustomerPoint: " + JsonPrinter.printf(item));
        if (item == null)
            return false;

        if (item.getId() == 0)
            return true;

        PowerHighCustomerPoint rdpItem = powerHighCustomerPointDao().selectById(item.getId());
        if (!item.equals(rdpItem)) {
            Log.w("wgg", "checkUpdate()---> PowerHighCustomerPoint: " + JsonPrinter.printf(item) + "  <----> "
                    + JsonPrinter.printf(rdpItem));
            return true;
        }
        return false;
    }

    public boolean checkUpdate(PowerHighCustomerStation item) {
        Log.d("wgg", "checkUpdate()---> PowerHighCustomerStation: " + JsonPrinter.printf(item));
        if (item == null)
            return false;

        if (item.getId() == 0)
            return true;

        PowerHighCustomerStation rdpItem = powerHighCustomerStationDao().selectById(item.getId());
        if (!item.equals(rdpItem)) {
            Log.w("wgg", "checkUpdate()---> PowerHighCustomerStation: " + JsonPrinter.printf(item) + "  <----> "
                    + JsonPrinter.printf(rdpItem));
            return true;
        }
        return false;
    }

    public boolean checkUpdate(PowerSpan item) {
        Log.d("wgg", "checkUpdate()---> PowerSpan: " + JsonPrinter.printf(item));
        if (item == null)
            return false;

        if (item.getId() == 0)
            return true;

        PowerSpan rdpItem = powerSpanDao().selectById(item.getId());
        if (!item.equals(rdpItem)) {
            Log.w("wgg", "checkUpdate()---> PowerSpan: " + JsonPrinter.printf(item) + "  <----> "
                    + JsonPrinter.printf(rdpItem));
            return true;
        }
        return false;
    }

    public boolean checkUpdate(PowerLighthouse item) {
        Log.d("wgg", "checkUpdate()---> PowerLighthouse: " + JsonPrinter.printf(item));
        if (item == null)
            return false;

        if (item.getId() == 0)
            return true;

        PowerLighthouse rdpItem = powerLighthouseDao().selectById(item.getId());
        if (!item.equals(rdpItem)) {
            Log.w("wgg", "checkUpdate()---> PowerLighthouse: " + JsonPrinter.printf(item) + "  <----> "
                    + JsonPrinter.printf(rdpItem));
            return true;
        }
        return false;
    }

    public boolean checkUpdate(PowerLightBridge item) {
        Log.d("wgg", "checkUpdate()---> PowerLightBridge: " + JsonPrinter.printf(item));
        if (item == null)
            return false;

        if (item.getId() == 0)
            return true;

        PowerLightBridge rdpItem = powerLightBridgeDao().selectById(item.getId());
        if (!item.equals(rdpItem)) {
            Log.w("wgg", "checkUpdate()---> PowerLightBridge: " + JsonPrinter.printf(item) + "  <----> "
                    + JsonPrinter.printf(rdpItem));
            return true;
        }
        return false;
    }


    /**
     * The water checks follow the same rule as the power ones but log only when a difference is
     * found.
     */
    public boolean checkUpdate(WaterHouse item) {
        if (item == null)
            return false;

        if (item.getId() == 0)
            return true;

        WaterHouse rdpItem = waterHouseDao().selectById(item.getId());
        if (!item.equals(rdpItem)) {
            Log.w("wgg", "checkUpdate()---> WaterHouse: " + JsonPrinter.printf(item) + "  <----> "
                    + JsonPrinter.printf(rdpItem));
            return true;
        }
        return false;
    }

    public boolean checkUpdate(WaterPump item) {
        if (item == null)
            return false;

        if (item.getId() == 0)
            return true;

        WaterPump rdpItem = waterPumpDao().selectById(item.getId());
        if (!item.equals(rdpItem)) {
            Log.w("wgg", "checkUpdate()---> WaterPump: " + JsonPrinter.printf(item) + "  <----> "
                    + JsonPrinter.printf(rdpItem));
            return true;
        }
        return false;
    }

    public boolean checkUpdate(WaterPumpConsole item) {
        if (item == null)
            return false;

        if (item.getId() == 0)
            return true;

        WaterPumpConsole rdpItem = waterPumpConsoleDao().selectById(item.getId());
        if (!item.equals(rdpItem)) {
            Log.w("wgg", "checkUpdate()---> WaterPumpConsole: " + JsonPrinter.printf(item) + "  <----> "
                    + JsonPrinter.printf(rdpItem));
            return true;
        }
        return false;
    }

    public boolean checkUpdate(WaterSourceWell item) {
        if (item == null)
            return false;

        if (item.getId() == 0)
            return true;
        WaterSourceWell rdpItem = waterSourceWellDao().selectById(item.getId());
        if (!item.equals(rdpItem)) {
            Log.w("wgg", "checkUpdate()---> WaterSourceWell: " + JsonPrinter.printf(item) + "  <----> "
                    + JsonPrinter.printf(rdpItem));
            return true;
        }
        return false;
    }

    public boolean checkUpdate(WaterTower item) {
        if (item == null)
            return false;

        if (item.getId() == 0)
            return true;

        WaterTower rdpItem = waterTowerDao().selectById(item.getId());
        if (!item.equals(rdpItem)) {
            Log.w("wgg", "checkUpdate()---> WaterTower: " + JsonPrinter.printf(item) + "  <----> "
                    + JsonPrinter.printf(rdpItem));
            return true;
        }
        return false;
    }

    public boolean checkUpdate(WaterPool item) {
        if (item == null)
            return false;

        if (item.getId() == 0)
            return true;

        WaterPool rdpItem = waterPoolDao().selectById(item.getId());
        if (!item.equals(rdpItem)) {
            Log.w("wgg", "checkUpdate()---> WaterPool: " + JsonPrinter.printf(item) + "  <----> "
                    + JsonPrinter.printf(rdpItem));
            return true;
        }
        return false;
    }

    public boolean checkUpdate(WaterDisinfectionDevice item) {
        if (item == null)
            return false;

        if (item.getId() == 0)
            return true;

        WaterDisinfectionDevice rdpItem = waterDisinfectionDeviceDao().selectById(item.getId());
        if (!item.equals(rdpItem)) {
            Log.w("wgg", "checkUpdate()---> WaterDisinfectionDevice: " + JsonPrinter.printf(item) + "  <----> "
                    + JsonPrinter.printf(rdpItem));
            return true;
        }
        return false;
    }

    public boolean checkUpdate(WaterMeterWell item) {
        if (item == null)
            return false;

        if (item.getId() == 0)
            return true;

        WaterMeterWell rdpItem = waterMeterWellDao().selectById(item.getId());
        if (!item.equals(rdpItem)) {
            Log.w("wgg", "checkUpdate()---> WaterMeterWell: " + JsonPrinter.printf(item) + "  <----> "
                    + JsonPrinter.printf(rdpItem));
            return true;
        }
        return false;
    }

    public boolean checkUpdate(WaterValveWell item) {
        if (item == null)
            return false;

        if (item.getId() == 0)
            return true;

        WaterValveWell rdpItem = waterValveWellDao().selectById(item.getId());
        if (!item.equals(rdpItem)) {
            Log.w("wgg", "checkUpdate()---> WaterValveWell: " + JsonPrinter.printf(item) + "  <----> "
                    + JsonPrinter.printf(rdpItem));
            return true;
        }
        return false;
    }

    public boolean checkUpdate(WaterBreakPoint item) {
        if (item == null)
            return false;

        if (item.getId() == 0)
            return true;

        WaterBreakPoint rdpItem = waterBreakPointDao().selectById(item.getId());
        if (!item.equals(rdpItem)) {
            Log.w("wgg", "checkUpdate()---> WaterBreakPoint: " + JsonPrinter.printf(item) + "  <----> "
                    + JsonPrinter.printf(rdpItem));
            return true;
        }
        return false;
    }

    public boolean checkUpdate(WaterCarHydrant item) {
        if (item == null)
            return false;
        if (item.getId() == 0)
            return true;

        WaterCarHydrant rdpItem = waterCarHydrantDao().selectById(item.getId());
        if (!item.equals(rdpItem)) {
            Log.w("wgg", "checkUpdate()---> WaterCarHydrant: " + JsonPrinter.printf(item) + "  <----> "
                    + JsonPrinter.printf(rdpItem));
            return true;
        }
        return false;
    }

    public boolean checkUpdate(WaterFireHydrant item) {
        if (item == null)
            return false;

        if (item.getId() == 0)
            return true;
        WaterFireHydrant rdpItem = waterFireHydrantDao().selectById(item.getId());
        if (!item.equals(rdpItem)) {
            Log.w("wgg", "checkUpdate()---> WaterFireHydrant: " + JsonPrinter.printf(item) + "  <----> "
                    + JsonPrinter.printf(rdpItem));
            return true;
        }
        return false;
    }
}
