/*
 * Stores map points and the records linked to each point (farmer clients, checks, individuals,
 * companies and the family members of their owners), and turns downloaded body objects into those
 * rows. Callers take the one shared instance from getInstance, then use the synchronized save,
 * delete and query helpers, which all go through the abstract DAO getters that Room implements.
 * Each detail row links to its point by pointId, and the point's type picks the table: 1 client, 2
 * check, 3 individual, 4 company. Family members link to their owner by clientId plus an owner
 * type code, so delete and clearCacheData remove them with the owner.
 */
package com.zaldalio.gpstoolbox.farmers.db;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.bankpower.beans.BankCompanyBody;
import com.zaldalio.gpstoolbox.bankpower.beans.BankIndividualBody;
import com.zaldalio.gpstoolbox.bankpower.beans.ClientBody;
import com.zaldalio.gpstoolbox.bankpower.beans.EntityInfo;
import com.zaldalio.gpstoolbox.bankpower.beans.EntityValues;
import com.zaldalio.gpstoolbox.db_new.TPoint;
import com.zaldalio.gpstoolbox.db_new.TPointDao;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.lib.commui.nova.util.StringUtils;

import java.util.List;

/**
 * Schema version 8 over six entity tables. Raising the version without registering a matching
 * migration makes the destructive fallback in getInstance drop and recreate every table listed
 * here.
 */
@Database(entities = {TPoint.class, FarmerFamilyMember.class, FarmerClient.class,
        FarmerCheck.class, FarmerIndividual.class, FarmerCompany.class},
        version = 8, exportSchema = true)
public abstract class FarmerDatabase extends RoomDatabase {

    /**
     * 普惠金融数据库
     */
    public static final String DATABASE_NAME = "Farmer.db";

    // Set lazily by getInstance and cleared by reload; once it is null, the next getInstance call
    // builds a new database object on the same file.
    private static FarmerDatabase sInstance;

    // Static and synchronized, so concurrent first calls build only one database. The application
    // context is passed so the database does not keep an activity or service context alive.
    public static synchronized FarmerDatabase getInstance(Context context) {
        if (sInstance == null) {
            // allowMainThreadQueries lets the synchronous DAO helpers below run on the UI thread.
            // No migrations are passed to addMigrations, so with fallbackToDestructiveMigration
            // any version change drops all tables and recreates them empty, and every stored point
            // and record is lost.
            sInstance = Room.databaseBuilder(context.getApplicationContext(),
                    FarmerDatabase.class, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .addCallback(new Callback() {
                        // The three callbacks only log the SQLite version on first creation, on
                        // each open and after a destructive rebuild; they write no data.
                        @Override
                        public void onCreate(@NonNull SupportSQLiteDatabase db) {
                            super.onCreate(db);
                            Log.d("wgg", "FarmerDatabase onCreate()#  Version=" + db.getVersion());
                        }

                        @Override
                        public void onOpen(@NonNull SupportSQLiteDatabase db) {
                            super.onOpen(db);
                            Log.d("wgg", "FarmerDatabase onOpen()#  Version=" + db.getVersion());
                        }

                        @Override
                        public void onDestructiveMigration(@NonNull SupportSQLiteDatabase db) {
                            super.onDestructiveMigration(db);
                            Log.d("wgg", "FarmerDatabase onDestructiveMigration()#  Version=" + db.getVersion());
                        }
                    })
                    .addMigrations()
                    .build();
            // Runs once per built instance, right after the build and before the instance is
            // returned.
            sInstance.init();
        }
        return sInstance;
    }

    // Empty hook; getInstance calls it once after each build.
    public void init() {
    }

    // Closes this database and clears the singleton, so the next getInstance opens a fresh
    // connection to the same file. It does nothing when no instance is held.
    public synchronized void reload() {
        if (sInstance != null) {
            close();
            sInstance = null;
        }
    }

    //==============================================================================================查询

    /**
     * 所有显示的点位
     */
    public List<TPoint> getPointsVisible() {
        // Delegates to the point DAO; only points that the DAO treats as visible are returned.
        return pointDao().selectAllVisible();
    }

    // Looks up the detail row for a point by its id, choosing the DAO from the point type: 1
    // FarmerClient, 2 FarmerCheck, 3 FarmerIndividual, 4 FarmerCompany. The result is typed
    // Object, so callers must cast it by the same type code. Null comes back for a null point, for
    // an unsaved point whose id is 0, for any other type, and when no row links to the point.
    public Object getPointEntity(TPoint point) {
        if (point == null || point.getId() == 0) {
            return null;
        }

        int type = point.getType();
        switch (type) {
            case 1: {
                return clientDao().selectByPointId(point.getId());
            }
            case 2: {
                return checkDao().selectByPointId(point.getId());
            }
            case 3: {
                return individualDao().selectByPointId(point.getId());
            }
            case 4: {
                return companyDao().selectByPointId(point.getId());
            }
            default:
                break;
        }
        return null;
    }

    //==============================================================================================保存

    /**
     * 保存点位
     */
    public synchronized long save(TPoint point) {
        // A result below 1 means no row has this id, so the point is inserted. An unsaved object
        // with id 0 takes this path. Example: a new point with id 0 is inserted, Room returns its
        // row id, say 17, and 17 is written back. A later save of the same object then finds the
        // key and updates row 17.
        if (pointDao().hasKey(point.getId()) < 1) {  //新数据
            point.setId(pointDao().insert(point));
        } else {
            pointDao().update(point);
        }
        // For an insert, this is the row id Room just assigned, so callers can link child rows to
        // it.
        return point.getId();
    }

    // Same insert-or-update by id as the point save, here for client rows.
    public synchronized long save(FarmerClient entity) {
        if (clientDao().hasKey(entity.getId()) < 1) {  //新数据
            entity.setId(clientDao().insert(entity));
        } else {
            clientDao().update(entity);
        }
        return entity.getId();
    }

    // Insert-or-update for one family member; the caller must already have set clientId and, where
    // used, the owner type.
    public synchronized long save(FarmerFamilyMember entity) {
        if (familyMemberDao().hasKey(entity.getId()) < 1) {  //新数据
            entity.setId(familyMemberDao().insert(entity));
        } else {
            familyMemberDao().update(entity);
        }
        return entity.getId();
    }

    // Insert-or-update for individual rows, keyed by their own id.
    public synchronized long save(FarmerIndividual entity) {
        if (individualDao().hasKey(entity.getId()) < 1) {  //新数据
            entity.setId(individualDao().insert(entity));
        } else {
            individualDao().update(entity);
        }
        return entity.getId();
    }

    // Insert-or-update for company rows, keyed by their own id.
    public synchronized long save(FarmerCompany entity) {
        if (companyDao().hasKey(entity.getId()) < 1) {  //新数据
            entity.setId(companyDao().insert(entity));
        } else {
            companyDao().update(entity);
        }
        return entity.getId();
    }

    // Removes a point and everything linked to it: check rows by point id, the client and its type
    // 1 members, the individual and its type 3 members, and the company and its type 4 members.
    // Nothing is deleted when no point has this id.
    public synchronized void delete(long pointId) {
        //删除点位
        if (pointDao().hasKey(pointId) > 0) {
            pointDao().deleteById(pointId);
            //删除巡查
            checkDao().deleteByPointId(pointId);
            //删除农户
            FarmerClient client = clientDao().selectByPointId(pointId);
            if (client != null) {
                // Members are matched by owner id plus owner type. Client, individual and company
                // ids come from separate tables and can share a number, so the type keeps one
                // owner's members from being removed with another's.
                familyMemberDao().deleteByClientId(client.getId(), 1);
                clientDao().deleteById(client.getId());
            }

            //删除个人
            FarmerIndividual individual = individualDao().selectByPointId(pointId);
            if (individual != null) {
                individualDao().deleteById(individual.getId());
                //删除关联实体
                familyMemberDao().deleteByClientId(individual.getId(), 3);
            }

            //删除单位
            FarmerCompany company = companyDao().selectByPointId(pointId);
            if (company != null) {
                companyDao().deleteById(company.getId());
                //删除关联实体
                familyMemberDao().deleteByClientId(company.getId(), 4);
            }
        }
    }

    /**
     * 保存农户信息到点位
     */
    public synchronized long save(@NonNull ClientBody clientBody,
                                  @NonNull Context context) {
        // Null input returns -1 before anything is written. Inside the try, -1 is also returned
        // for any exception, even when the point or client row was already saved.
        if (clientBody == null) {
            return -1;
        }
        TPoint point = new TPoint();
        FarmerClient entity = new FarmerClient();
        try {
            long pointId;
            //进行保存
            point.setType(1);
            //位置
            point.setLon(strToDouble(clientBody.getLon()));
            point.setLat(strToDouble(clientBody.getLat()));
            point.setAlt(strToDouble(clientBody.getAlt()));
            //时间
            point.setLocalTime(DateUtils.parseFull(clientBody.getUpdated_at()));
            //样式
            int style = clientBody.getMarkerStyle();
            // Negative styles are clamped to 0. For example, -3 becomes 0 and 2 stays 2.
            style = Math.max(style, 0);
            point.setMarkerStyle(style);
            //显示
            point.setVisible(false);
            // The point is saved first, with visible false, so that its generated id can become
            // the client's pointId.
            pointId = save(point);
            //保存客户端
            entity.setCloudId(clientBody.getId());
            entity.setPointId(pointId);
            entity.setTownId(clientBody.getCompany_id());
            entity.setNumber(clientBody.getNumber());
            entity.setName(clientBody.getName());
            entity.setNation(clientBody.getEthnic());
            entity.setEducation(clientBody.getEducation());
            entity.setMarriage(clientBody.getMarriage());
            entity.setTelephone(clientBody.getMobile());
            // Numeric text from the body goes through strToDouble, so a missing or malformed
            // amount is stored as 0 rather than failing the import.
            entity.setLoan(strToDouble(clientBody.getLoan()));
            entity.setGuarantee(strToDouble(clientBody.getGuarantee()));
            entity.setPlantIncome(strToDouble(clientBody.getPlanting_income()));
            entity.setFarmingIncome(strToDouble(clientBody.getFarming_income()));
            entity.setLaborIncome(strToDouble(clientBody.getLabor_income()));
            entity.setOtherIncome(strToDouble(clientBody.getOther_income()));
            entity.setFarmlandArea(strToDouble(clientBody.getFarmland_area()));
            entity.setContractArea(strToDouble(clientBody.getContract_area()));
            entity.setOuota(strToDouble(clientBody.getOuota()));
            entity.setFarming(clientBody.getFarming_type_num());
            entity.setRating(strToInteger(clientBody.getRating()));
            entity.setBusinessIncome(strToDouble(clientBody.getBusiness_income()));
            // The body's integer flags become booleans. Only exactly 1 is true, so 0, 2 or -1 all
            // give false.
            entity.setChileAdult(clientBody.getIs_adult() == 1);
            entity.setIndividual(clientBody.getIs_self_employed() == 1);
            entity.setLivingState(clientBody.getLive());
            entity.setBusinessType(clientBody.getManagement_type());
            entity.setBusinessNumber(clientBody.getBusiness_number());
            entity.setBusinessAddress(clientBody.getBusiness_address());
            entity.setBusinessScale(clientBody.getBusiness_scale());
            entity.setSubsidy(strToDouble(clientBody.getFirst_half_subsidy()));
            entity.setProfit(strToDouble(clientBody.getNet_profit()));
            entity.setNextInvest(strToDouble(clientBody.getNext_year()));
            entity.setFamilyAssets(strToDouble(clientBody.getTotal_assets()));
            entity.setOtherAssets(clientBody.getOther_assets());
            List<String> urls = clientBody.getImgs();
            if (urls != null && urls.size() > 0) {
                String imgs = null;
                for (String url : urls) {
                    if (!url.startsWith("http://")) {
                        url = "http://gpstoooss.oss-cn-beijing.aliyuncs.com/" + url;
                    }
                    // imgs starts as null, so the first URL is taken as it is and each later one
                    // is appended after a semicolon.
                    if (TextUtils.isEmpty(imgs)) {
                        imgs = url;
                    } else {
                        imgs = imgs + ";" + url;
                    }
                }
                entity.setImgs(imgs);
            }
            // The client is saved before its members so its generated id can be their clientId.
            // Fields filled in below reach the table only through the second save at the end,
            // which updates this same row.
            long clientId = save(entity);
            entity.setId(clientId);
            //添加关联实体
            List<ClientBody.EntityInfos> infos = clientBody.getInfos();
            // Kinship labels come from the kinship string array resource and are indexed by each
            // info's ship code.
            String[] relations = context.getResources().getStringArray(R.array.kinship);
            for (ClientBody.EntityInfos info : infos) {
                // Ship -2 carries the client's own address, card id, town and committee, and -1
                // carries the spouse. Both only set fields on the client and create no member row.
                if (info.getShip() == -2) {
                    entity.setAddress(info.getAddress());
                    entity.setCardId(info.getCard_id());
                    entity.setTown(info.getCompany_name());
                    entity.setCountry(info.getCommittee());
                } else if (info.getShip() == -1) {
                    entity.setMateCardId(info.getCard_id());
                    entity.setMateName(info.getName());
                } else {
                    // Any other ship code becomes a separate family member row pointing at the
                    // client through clientId.
                    FarmerFamilyMember member = new FarmerFamilyMember();
                    member.setName(info.getName());
                    member.setCardId(info.getCard_id());
                    member.setKinshipId(info.getShip());
                    member.setClientId(clientId);
                    // Only codes inside the array get a label. A larger code leaves kinship unset,
                    // but the member is still saved. Example: with 10 labels, ship 3 gets
                    // relations[3] and ship 12 gets no label.
                    if (info.getShip() < relations.length) {
                        member.setKinship(relations[info.getShip()]);
                    }
                    save(member);
                }
            }
            //添加配套
            List<ClientBody.EntityValues> values = clientBody.getValues();
            // Each asset entry is a pair: data holds the area or quantity and value holds the
            // price. For types 6 and 7, data is kept as text. Types outside 0 to 7 match no case
            // and are skipped.
            for (ClientBody.EntityValues value : values) {
                switch (value.getType()) {
                    case 0: {  //农村住房
                        entity.setRuralHouseArea(strToDouble(value.getData()));
                        entity.setRuralHousePrice(strToDouble(value.getValue()));
                        break;
                    }
                    case 1: {  //商品住房
                        entity.setCommodityHouseArea(strToDouble(value.getData()));
                        entity.setCommodityHousePrice(strToDouble(value.getValue()));
                        break;
                    }
                    case 2: {  //商业住房
                        entity.setCommercialHouseArea(strToDouble(value.getData()));
                        entity.setCommercialHousePrice(strToDouble(value.getValue()));
                        break;
                    }
                    case 3: {  //农用车
                        entity.setAgriCarQuantity(strToInteger(value.getData()));
                        entity.setAgriCarPirce(strToDouble(value.getValue()));
                        break;
                    }
                    case 4: {  //小汽车
                        entity.setCarQuantity(strToInteger(value.getData()));
                        entity.setCarPrice(strToDouble(value.getValue()));
                        break;
                    }
                    case 5: {  //农机
                        entity.setAgriMachineryQuantity(strToInteger(value.getData()));
                        entity.setAgriMachineryPrice(strToDouble(value.getValue()));
                        break;
                    }
                    case 6: {  //交通工具
                        entity.setVehicle(value.getData());
                        entity.setVehicleValue(strToDouble(value.getValue()));
                        break;
                    }
                    case 7: {  //不动产
                        entity.setRealEstate(value.getData());
                        entity.setRealEstateValue(strToDouble(value.getValue()));
                        break;
                    }
                }
            }
            // Second save of the same client. Its id is set now, so this updates the row with the
            // infos and asset fields added after the first save.
            save(entity);
            // The caller receives the point id, not the client id.
            return pointId;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 个人银行保存点位
     */
    public synchronized long save(@NonNull BankIndividualBody clientBody,
                                  @NonNull Context context) {
        // Null input returns -1. Inside the try, any exception also returns -1, even after the
        // point row was saved.
        if (clientBody == null) {
            return -1;
        }
        TPoint point = new TPoint();
        FarmerIndividual entity = new FarmerIndividual();
        try {
            //进行保存
            point.setType(3);
            //位置
            point.setLon(strToDouble(clientBody.getLon()));
            point.setLat(strToDouble(clientBody.getLat()));
            point.setAlt(strToDouble(clientBody.getAlt()));
            //时间
            point.setLocalTime(DateUtils.parseFull(clientBody.getUpdated_at()));
            //样式
            int style = clientBody.getMarkerStyle();
            style = Math.max(style, 0);
            point.setMarkerStyle(style);
            //显示
            point.setVisible(false);
            // The point row is written first so its id can be the individual's pointId.
            long pointId = save(point);
            entity.setCloudId(clientBody.getId());
            entity.setPointId(pointId);
            //基础信息
            entity.setPhone(clientBody.getMobile());
            // Only a flag value of exactly 1 is true, as in the client import.
            entity.setChileAdult(clientBody.getIs_adult() == 1);
            entity.setLivingState(clientBody.getLive());
            entity.setIndividual(clientBody.getIs_self_employed() == 1);
            entity.setUnitName(clientBody.getBusiness_name());
            entity.setUnitCode(clientBody.getNumber());
            entity.setUnitType(clientBody.getCategory());
            entity.setUnitAddress(clientBody.getAddress());
            entity.setUnitHouse(clientBody.getHouse_status());
            entity.setUnitStaff(clientBody.getEmployees());
            entity.setUnitIncome(strToDouble(clientBody.getTotal_income()));
            entity.setUnitTime(clientBody.getWorking_years());
            entity.setClientType(clientBody.getCustomer_category());
            entity.setOtherIncome(strToDouble(clientBody.getOther_income()));
            //其他信息
            entity.setCreditInfo(clientBody.getFunding_needs());
            entity.setUse(clientBody.getUse());
            entity.setRepayment(clientBody.getAsd());
            entity.setFamilyAssets(strToDouble(clientBody.getTotal_assets()));
            entity.setQuota(strToDouble(clientBody.getOuota()));
            entity.setOtherAssets(clientBody.getOther_assets());
            entity.setInventory(clientBody.getInventory());
            entity.setDesc(clientBody.getDesc());
            // Rating is passed on as the body returns it, without strToInteger.
            entity.setRating(clientBody.getRating());
            //图片
            List<String> urls = clientBody.getImgs();
            if (urls != null && urls.size() > 0) {
                String imgs = null;
                for (String url : urls) {
                    if (!url.startsWith("http://")) {
                        url = "http://gpstoooss.oss-cn-beijing.aliyuncs.com/" + url;
                    }
                    if (TextUtils.isEmpty(imgs)) {
                        imgs = url;
                    } else {
                        imgs = imgs + ";" + url;
                    }
                }
                entity.setImgs(imgs);
            }

            //添加关联实体
            List<EntityInfo> infos = clientBody.getInfos();
            // Only ship -2 (the person) and -1 (the spouse) are read. Other infos are skipped, and
            // no family member rows are created for individuals here.
            for (EntityInfo info : infos) {
                if (info.getShip() == -2) {
                    entity.setAddress(info.getAddress());
                    entity.setCardId(info.getCard_id());
                    entity.setCommunity(info.getCommittee());
                    entity.setName(info.getName());
                } else if (info.getShip() == -1) {
                    entity.setMateCardId(info.getCard_id());
                    entity.setMateName(info.getName());
                }
            }
            //添加配套
            List<EntityValues> values = clientBody.getValues();
            // Type 0 fills real estate and type 1 movables. Both values are set as the body
            // returns them, without strToDouble.
            for (EntityValues value : values) {
                switch (value.getType()) {
                    case 0: {  //不动产
                        entity.setRealEstate(value.getData());
                        entity.setRealEstateValue(value.getValue());
                        break;
                    }
                    case 1: {  //动产
                        entity.setMovables(value.getData());
                        entity.setMovablesValue(value.getValue());
                        break;
                    }
                }
            }

            // The individual is saved once, after every field is set. Unlike the client and
            // company imports, no member rows need its id first.
            save(entity);
            return pointId;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 单位银行保存点位
     */
    public synchronized long save(@NonNull BankCompanyBody clientBody,
                                  @NonNull Context context) {
        // Null input returns -1. Inside the try, any exception also returns -1, even after earlier
        // rows were saved.
        if (clientBody == null) {
            return -1;
        }
        TPoint point = new TPoint();
        //对公
        FarmerCompany company = new FarmerCompany();
        try {
            //进行保存
            point.setType(4);
            //位置
            point.setLon(strToDouble(clientBody.getLon()));
            point.setLat(strToDouble(clientBody.getLat()));
            point.setAlt(strToDouble(clientBody.getAlt()));
            //时间
            point.setLocalTime(DateUtils.parseFull(clientBody.getUpdated_at()));
            //样式
            int style = clientBody.getMarkerStyle();
            style = Math.max(style, 0);
            point.setMarkerStyle(style);
            //显示
            point.setVisible(false);

            // The point is saved first so its id can be the company's pointId.
            long pointId = save(point);
            //保存对公
            company.setCloudId(clientBody.getId());
            company.setPointId(pointId);
            company.setCompanyName(clientBody.getName());
            company.setCompanyType(clientBody.getCategory());
            company.setCompanyCode(clientBody.getNumber());
            company.setIndustry(clientBody.getIndustry());
            company.setCompanyAddress(clientBody.getRegister_address());
            // The account flag is true only when the body returns exactly 1.
            company.setCreateAccount(clientBody.getIs_account() == 1);
            company.setAccount(clientBody.getAccount());
            company.setAccountName(clientBody.getUsername());
            company.setCreateBank(clientBody.getBank());
            company.setCreateTime(clientBody.getEstablished());
            company.setBusinessAddress(clientBody.getActual_address());
            company.setCompanyHouse(clientBody.getHouse_status());
            company.setStaff(clientBody.getEmployees());
            company.setBusinessInfo(clientBody.getMain());
            company.setBusinessIncome(strToDouble(clientBody.getMain_income()));
            company.setSalesIncome(strToDouble(clientBody.getAnnual_sales()));
            company.setIncome(strToDouble(clientBody.getTotal_income()));
            company.setAssets(strToDouble(clientBody.getTotal_assets()));
            company.setFinancing(clientBody.getErxternal_financing());
            company.setGuarantee(clientBody.getExternal_guarantee());
            company.setTaxes(clientBody.getTax());
            company.setCreditInfo(clientBody.getFunding_needs());
            company.setOtherAssets(clientBody.getOther_assets());
            company.setQuota(strToDouble(clientBody.getOuota()));
            company.setInventory(clientBody.getInventory());
            company.setDesc(clientBody.getDesc());
            company.setRating(clientBody.getRating());
            company.setPhone(clientBody.getTel());
            company.setFinanceName(clientBody.getFinancial_manager());
            //图片
            List<String> urls = clientBody.getImgs();
            if (urls != null && urls.size() > 0) {
                String imgs = null;
                for (String url : urls) {
                    if (!url.startsWith("http://")) {
                        url = "http://gpstoooss.oss-cn-beijing.aliyuncs.com/" + url;
                    }
                    if (TextUtils.isEmpty(imgs)) {
                        imgs = url;
                    } else {
                        imgs = imgs + ";" + url;
                    }
                }
                company.setImgs(imgs);
            }
            // The company is saved before its members so each member can carry its id. The asset
            // fields set below reach the table only through the second save at the end.
            long clientId = save(company);
            company.setId(clientId);
            //添加关联实体
            List<EntityInfo> infos = clientBody.getInfos();
            // Every info becomes a member row with owner type 4, the code that delete and
            // clearCacheData use to remove a company's members.
            for (EntityInfo info : infos) {
                FarmerFamilyMember member = new FarmerFamilyMember();
                member.setName(info.getName());
                member.setKinshipId(info.getShip());
                member.setType(4);
                member.setClientId(clientId);
                member.setCardId(info.getCard_id());
                // Ship codes 11 to 16 pick a role label from the string resources. Any other code
                // leaves kinship unset, but the member is still saved.
                switch (info.getShip()) {
                    case 11: {
                        member.setKinship(StringUtils.getString(R.string.bank_kinship_legal));
                        break;
                    }
                    case 12: {
                        member.setKinship(StringUtils.getString(R.string.bank_kinship_legal_mate));
                        break;
                    }
                    case 13: {
                        member.setKinship(StringUtils.getString(R.string.bank_kinship_controller));
                        break;
                    }
                    case 14: {
                        member.setKinship(StringUtils.getString(R.string.bank_kinship_controller_mate));
                        break;
                    }
                    case 15: {
                        member.setKinship(StringUtils.getString(R.string.bank_kinship_shareholder));
                        break;
                    }
                    case 16: {
                        member.setKinship(StringUtils.getString(R.string.bank_kinship_shareholder));
                        break;
                    }
                }
                save(member);
            }
            //添加配套
            List<EntityValues> values = clientBody.getValues();
            // Type 0 fills real estate and type 1 movables; other types are skipped.
            for (EntityValues value : values) {
                switch (value.getType()) {
                    case 0: {  //不动产
                        company.setRealEstate(value.getData());
                        company.setRealEstateValue(value.getValue());
                        break;
                    }
                    case 1: {  //动产
                        company.setMovables(value.getData());
                        company.setMovablesValue(value.getValue());
                        break;
                    }
                }
            }

            // Second save of the same company. Its id is set, so this updates the row with the
            // asset fields.
            save(company);
            // As in the other imports, the point id is returned, not the company id.
            return pointId;
        } catch (Exception e) {
            return -1;
        }
    }

    // Insert-or-update for check rows. Callers set pointId themselves, since no import above
    // creates checks.
    public synchronized long save(FarmerCheck entity) {
        if (checkDao().hasKey(entity.getId()) < 1) {  //新数据
            entity.setId(checkDao().insert(entity));
        } else {
            checkDao().update(entity);
        }
        return entity.getId();
    }

    // Parses a whole number and returns 0 for null, empty, decimal, non-numeric or out-of-range
    // text. For example, "12" gives 12, while "12.5" and "abc" both give 0.
    private int strToInteger(String str) {
        int result = 0;
        try {
            result = Integer.parseInt(str);
        } catch (Exception e) {
        }
        return result;
    }

    // Parses a decimal and returns 0 for null, empty or non-numeric text. For example, "12.5"
    // gives 12.5 and "abc" gives 0, so a missing amount never aborts an import.
    private double strToDouble(String str) {
        double result = 0;
        try {
            result = Double.parseDouble(str);
        } catch (Exception e) {
        }
        return result;
    }

    //========================================================================DAO

    public abstract TPointDao pointDao();

    // Room generates these DAO getters; each returns the DAO for one entity table.
    public abstract FarmerClientDao clientDao();

    public abstract FarmerFamilyMemberDao familyMemberDao();

    public abstract FarmerCheckDao checkDao();

    public abstract FarmerIndividualDao individualDao();

    public abstract FarmerCompanyDao companyDao();

    // Runs the same cascade as delete for every point that selectAllUnVisible returns. The import
    // methods above store their points with visible false. No hasKey check is needed, because each
    // id comes from an existing row.
    public void clearCacheData() {
        List<TPoint> points = pointDao().selectAllUnVisible();
        if (points != null && points.size() > 0) {
            // Linked rows are still found after the point row is deleted, because each lookup uses
            // the point id stored in the detail table's own pointId column.
            for (TPoint point : points) {
                //删除点位
                pointDao().deleteById(point.getId());
                //删除巡查
                checkDao().deleteByPointId(point.getId());
                //删除农户
                FarmerClient client = clientDao().selectByPointId(point.getId());
                // The client's type 1 members go first, then the client row, so the owner id is
                // still in hand when the members are removed.
                if (client != null) {
                    familyMemberDao().deleteByClientId(client.getId(), 1);
                    clientDao().deleteById(client.getId());
                }
                //删除个人
                FarmerIndividual individual = individualDao().selectByPointId(point.getId());
                // Removes the individual and then its type 3 members, by the id read before the
                // delete.
                if (individual != null) {
                    individualDao().deleteById(individual.getId());
                    familyMemberDao().deleteByClientId(individual.getId(), 3);
                }
                //删除对公
                FarmerCompany company = companyDao().selectByPointId(point.getId());
                // Removes the company and then its type 4 members, matching the owner type written
                // by the company import.
                if (company != null) {
                    companyDao().deleteById(company.getId());
                    familyMemberDao().deleteByClientId(company.getId(), 4);
                }
            }
        }
    }
}
