/*
 * Keeps one shared Room database of map points and the bank records tied to them: client, check,
 * individual and company rows, plus family members. Migrations bring older files up to schema
 * version 12. Each record row stores the id of its point, and the point's type code (1, 2, 3 or 4)
 * selects which table holds that record. The entity save methods insert when the id has no row and
 * update otherwise. The body-based save methods turn one server record into a hidden point, its
 * record row and any member rows, while delete and clearCacheData follow the same links back to
 * remove them.
 */
package com.zaldalio.gpstoolbox.db_new;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.bankpower.beans.BankCompanyBody;
import com.zaldalio.gpstoolbox.bankpower.beans.BankIndividualBody;
import com.zaldalio.gpstoolbox.bankpower.beans.ClientBody;
import com.zaldalio.gpstoolbox.bankpower.beans.EntityInfo;
import com.zaldalio.gpstoolbox.bankpower.beans.EntityValues;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.lib.commui.nova.util.StringUtils;

import java.util.List;

/**
 * Raising this version without registering a matching Migration makes the destructive fallback
 * drop and recreate every table on upgrade, losing all stored points and records.
 */
@Database(entities = {
        TPoint.class,
        BankClient.class,
        BankFamilyMember.class,
        BankIndividual.class,
        BankCompany.class,
        BankCheck.class
}, version = 12, exportSchema = true)
public abstract class BankDatabase extends RoomDatabase {
    public static final String DATABASE_NAME = "bank.db";

    // Shared instance, built lazily by getInstance under the class lock and cleared by reload.
    private static BankDatabase sInstance;

    public abstract TPointDao pointDao();

    public abstract BankClientDao clientDao();

    public abstract BankFamilyMemberDao familyMemberDao();

    public abstract BankIndividualDao individualDao();
    public abstract BankCompanyDao companyDao();
    public abstract BankCheckDao checkDao();

    // Builds the database on the first call and returns that same object on later calls until
    // reload clears it. The application context is used so the held instance does not keep the
    // caller's Activity or Service alive.
    public synchronized static BankDatabase getInstance(Context context) {
        if (sInstance == null) {
            // Main-thread queries are allowed, so every DAO call in this class may run on the UI
            // thread. Room chains the single-step migrations; for example, a version 9 file runs 9
            // to 10, then 10 to 11, then 11 to 12. When no chain reaches version 12, the
            // destructive fallback drops and recreates all tables instead of failing.
            sInstance = Room.databaseBuilder(context.getApplicationContext(), BankDatabase.class, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .addCallback(new Callback() {
                        // These callbacks only log the version at create, open and destructive
                        // reset; they change no data.
                        @Override
                        public void onCreate(@NonNull SupportSQLiteDatabase db) {
                            super.onCreate(db);
                            Log.d("wgg", "BankDatabase onCreate()#  Version=" + db.getVersion());
                        }

                        @Override
                        public void onOpen(@NonNull SupportSQLiteDatabase db) {
                            super.onOpen(db);
                            Log.d("wgg", "BankDatabase onOpen()#  Version=" + db.getVersion());
                        }

                        @Override
                        public void onDestructiveMigration(@NonNull SupportSQLiteDatabase db) {
                            super.onDestructiveMigration(db);
                            Log.d("wgg", "BankDatabase onDestructiveMigration()#  Version=" + db.getVersion());
                        }
                    })
                    .addMigrations(MIGRATION_1_2)
                    .addMigrations(MIGRATION_2_3)
                    .addMigrations(MIGRATION_3_4)
                    .addMigrations(MIGRATION_4_5)
                    .addMigrations(MIGRATION_5_6)
                    .addMigrations(MIGRATION_6_7)
                    .addMigrations(MIGRATION_7_8)
                    .addMigrations(MIGRATION_8_9)
                    .addMigrations(MIGRATION_9_10)
                    .addMigrations(MIGRATION_10_11)
                    .addMigrations(MIGRATION_11_12)
                    .build();
            // Runs once per built instance, after build and before the instance is first returned.
            sInstance.init();
        }
        return sInstance;
    }

    // Closes this database and clears the shared reference, so the next getInstance call builds
    // and opens a fresh one. Callers must not keep using an object obtained before this call.
    public synchronized void reload() {
        if (sInstance != null) {
            close();
            sInstance = null;
        }
    }

    public void init() {
    }

    // Only points the DAO's visible query selects are returned. Points imported by the body-based
    // save methods start hidden, so they appear here only after their visible flag is set and
    // saved.
    public List<TPoint> getPointsVisible() {
        return pointDao().selectAllVisible();
    }

    // Resolves the record attached to a point by its type code: 1 client, 2 check, 3 individual, 4
    // company. It returns null for a null point, an unsaved point with id 0, a type outside 1 to
    // 4, or when the DAO finds no row. The caller must cast the result according to the same type
    // code.
    public Object getPointEntity(TPoint entity) {
        if (entity == null || entity.getId() == 0L) {
            return null;
        }
        // 1 客户, 2 检查, 3 个人, 4 公司
        switch (entity.getType()) {
            case 1:
                return clientDao().selectByPointId(entity.getId());
            case 2:
                return checkDao().selectByPointId(entity.getId());
            case 3:
                return individualDao().selectByPointId(entity.getId());
            case 4:
                return companyDao().selectByPointId(entity.getId());
        }
        return null;
    }

    // Upsert rule shared by every entity save: an id with no row, such as 0 on a new point, is
    // inserted and the object takes the generated row id. For example, if insert returns 17, the
    // point's id becomes 17; an existing id is updated in place. The returned id is what record
    // rows store as their point id.
    public synchronized long save(TPoint point) {
        if (pointDao().hasKey(point.getId()) < 1) {
            point.setId(pointDao().insert(point));
        } else {
            pointDao().update(point);
        }
        return point.getId();
    }

    // Same upsert rule as the point save. The id returned here is the owner id that client family
    // members store.
    public synchronized long save(BankClient entity) {
        if (clientDao().hasKey(entity.getId()) < 1) {
            entity.setId(clientDao().insert(entity));
        } else {
            clientDao().update(entity);
        }
        return entity.getId();
    }

    // Same upsert rule. A member's owner id and type are taken as set by the caller and are not
    // checked here.
    public synchronized long save(BankFamilyMember entity) {
        if (familyMemberDao().hasKey(entity.getId()) < 1) {
            entity.setId(familyMemberDao().insert(entity));
        } else {
            familyMemberDao().update(entity);
        }
        return entity.getId();
    }

    // Same upsert rule, applied to the individual table.
    public synchronized long save(BankIndividual entity) {
        if (individualDao().hasKey(entity.getId()) < 1) {
            entity.setId(individualDao().insert(entity));
        } else {
            individualDao().update(entity);
        }
        return entity.getId();
    }

    // Same upsert rule. The returned id is the owner id that company member rows store.
    public synchronized long save(BankCompany entity) {
        if (companyDao().hasKey(entity.getId()) < 1) {
            entity.setId(companyDao().insert(entity));
        } else {
            companyDao().update(entity);
        }
        return entity.getId();
    }

    // Acts only when a point row with this id exists; an unknown id does nothing. The check row is
    // removed directly by point id, while the client, individual and company rows are first found
    // by point id and then removed by their own id.
    public synchronized void delete(long pointId) {
        if (pointDao().hasKey(pointId) > 0) {
            pointDao().deleteById(pointId);
            checkDao().deleteByPointId(pointId);
            BankClient client = clientDao().selectByPointId(pointId);
            if (client != null) {
                // Queries members by the client's id with owner type 1, the code that matches the
                // client point type.
                familyMemberDao().selectByClientId(client.getId(), 1);
                clientDao().deleteById(client.getId());
            }
            BankIndividual individual = individualDao().selectByPointId(pointId);
            if (individual != null) {
                individualDao().deleteById(individual.getId());
                // Owner type 3 pairs with the individual point type.
                familyMemberDao().selectByClientId(individual.getId(), 3);
            }
            BankCompany company = companyDao().selectByPointId(pointId);
            if (company != null) {
                companyDao().deleteById(company.getId());
                // Owner type 4 is the code the company import gives its member rows.
                familyMemberDao().selectByClientId(company.getId(), 4);
            }
        }
    }

    // Imports one server client record. It saves a hidden type-1 point, then a client row linked
    // to it, then family members linked to the client, and finally saves the client again with the
    // fields read from infos and values. Returns the new point id, or -1 for a null body or when
    // any step throws; rows written before the failure stay in the database.
    public synchronized long save(ClientBody body, Context context) {
        if (body == null) {
            return -1;
        }
        TPoint point = new TPoint();
        BankClient client = new BankClient();
        try {
            point.setType(1);
            // Missing or unparseable coordinates become 0.0 through strToDouble instead of failing
            // the import.
            point.setLon(strToDouble(body.getLon()));
            point.setLat(strToDouble(body.getLat()));
            point.setAlt(strToDouble(body.getAlt()));
            point.setLocalTime(DateUtils.parseFull(body.getUpdated_at()));
            // Negative marker styles are clamped to 0: for example, -3 becomes 0 and 2 stays 2.
            point.setMarkerStyle(Math.max(body.getMarkerStyle(), 0));
            // Imported points start hidden, so clearCacheData removes them and their records
            // unless they are later made visible and saved.
            point.setVisible(false);
            // The point must be saved first because the client row stores its generated id.
            long pointId = save(point);

            client.setCloudId(body.getId());
            client.setPointId(pointId);

            client.setTownId(body.getCompany_id());
            client.setNumber(body.getNumber());
            client.setName(body.getName());
            client.setNation(body.getEthnic());
            client.setEducation(body.getEducation());
            client.setMarriage(body.getMarriage());
            client.setTelephone(body.getMobile());
            client.setLoan(strToDouble(body.getLoan()));
            client.setGuarantee(strToDouble(body.getGuarantee()));
            client.setPlantIncome(strToDouble(body.getPlanting_income()));
            client.setFarmingIncome(strToDouble(body.getFarming_income()));
            client.setLaborIncome(strToDouble(body.getLabor_income()));
            client.setOtherIncome(strToDouble(body.getOther_income()));
            client.setFarmlandArea(strToDouble(body.getFarmland_area()));
            client.setContractArea(strToDouble(body.getContract_area()));
            client.setOuota(strToDouble(body.getOuota()));
            client.setFarming(body.getFarming_type_num());
            client.setRating(strToInteger(body.getRating()));

            client.setBusinessIncome(strToDouble(body.getBusiness_income()));
            // Flags arrive as integers and only 1 counts as true; 0, 2 or any other value becomes
            // false.
            client.setChileAdult(body.getIs_adult() == 1);// 含子女成人
            client.setIndividual(body.getIs_self_employed() == 1);// 是否个体
            client.setLivingState(body.getLive());
            client.setBusinessType(body.getManagement_type());
            client.setBusinessNumber(body.getBusiness_number());
            client.setBusinessAddress(body.getBusiness_address());
            client.setBusinessScale(body.getBusiness_scale());
            client.setSubsidy(strToDouble(body.getFirst_half_subsidy()));
            client.setProfit(strToDouble(body.getNet_profit()));
            client.setNextInvest(strToDouble(body.getNext_year()));
            client.setFamilyAssets(strToDouble(body.getTotal_assets()));
            client.setOtherAssets(body.getOther_assets());
            List<String> imageNames = body.getImgs();
            if (imageNames != null && imageNames.size() > 0) {
                String imgs = null;
                for (String img : imageNames) {
                    if (!img.startsWith("http://")) {
                        img = "http://oss-bucket.example/" + img;
                    }
                    // imgs starts as null, so the first name is taken as is and each later name is
                    // appended after a semicolon.
                    if (TextUtils.isEmpty(imgs)) {
                        imgs = img;
                    } else {
                        imgs += ";" + img;
                    }
                }
                client.setImgs(imgs);
            }
            // Saved before the infos loop so family members have a client id to reference; the
            // final save updates this same row.
            long clientId = save(client);
            client.setId(clientId);
            // A null infos or values list throws inside the try block, so the method returns -1
            // after the point and the first client save are already written.
            List<ClientBody.EntityInfos> infos = body.getInfos();
            String[] kinship = context.getResources().getStringArray(R.array.kinship);
            // Ship -2 carries the client's own address, card and village data, and -1 carries the
            // spouse. Both fill client fields and create no member row; every other entry becomes
            // a family member of this client.
            for (ClientBody.EntityInfos info : infos) {
                if (info.getShip() == -2) {
                    client.setAddress(info.getAddress());
                    client.setCardId(info.getCard_id());
                    client.setTown(info.getCompany_name()); // 所属村名
                    client.setCountry(info.getCommittee()); // 所属村组
                    continue;
                }
                if (info.getShip() == -1) {
                    client.setMateCardId(info.getCard_id());
                    client.setMateName(info.getName());
                    continue;
                }
                BankFamilyMember member = new BankFamilyMember();
                member.setName(info.getName());
                member.setCardId(info.getCard_id());
                member.setKinshipId(info.getShip());
                member.setClientId(clientId);
                // The label is taken from the kinship resource array by ship index. With a
                // five-entry array, ship 2 gets the third label and ship 7 gets none, while its
                // kinship id is still stored.
                if (info.getShip() < kinship.length) {
                    member.setKinship(kinship[info.getShip()]);
                }
                save(member);
            }

            // Each value type fills one asset pair. Codes 0 to 2 parse data as an area, 3 to 5 as
            // an integer count, and 6 and 7 keep data as text. For codes 0 to 7, value is parsed
            // as a price; any other code is skipped.
            List<ClientBody.EntityValues> values = body.getValues();
            for (ClientBody.EntityValues value : values) {
                switch (value.getType()) {
                    case 0: // 农村住房
                        client.setRuralHouseArea(strToDouble(value.getData()));
                        client.setRuralHousePrice(strToDouble(value.getValue()));
                        break;
                    case 1: // 商品房
                        client.setCommodityHouseArea(strToDouble(value.getData()));
                        client.setCommodityHousePrice(strToDouble(value.getValue()));
                        break;
                    case 2: // 商业用房
                        client.setCommercialHouseArea(strToDouble(value.getData()));
                        client.setCommercialHousePrice(strToDouble(value.getValue()));
                        break;
                    case 3: // 农用车
                        client.setAgriCarQuantity(strToInteger(value.getData()));
                        client.setAgriCarPirce(strToDouble(value.getValue()));
                        break;
                    case 4: // 汽车
                        client.setCarQuantity(strToInteger(value.getData()));
                        client.setCarPrice(strToDouble(value.getValue()));
                        break;
                    case 5: // 农机
                        client.setAgriMachineryQuantity(strToInteger(value.getData()));
                        client.setAgriMachineryPrice(strToDouble(value.getValue()));
                        break;
                    case 6: // 车辆
                        client.setVehicle(value.getData());
                        client.setVehicleValue(strToDouble(value.getValue()));
                        break;
                    case 7: // 房产
                        client.setRealEstate(value.getData());
                        client.setRealEstateValue(strToDouble(value.getValue()));
                        break;
                }
            }
            // This second save takes the update path because the client now has an id. It persists
            // the address, spouse and asset fields set after the first save.
            save(client);
            // Returns the point id rather than the client id, so the caller can pass it to
            // getPointEntity or delete.
            return pointId;
        } catch (Exception e) {
            return -1;
        }

    }

    // Imports one server individual record as a hidden type-3 point plus one individual row.
    // Unlike the client import, it creates no member rows and saves the individual only once,
    // after every field is set. Returns the point id, or -1 for a null body or when any step
    // throws after the point is written.
    public synchronized long save(BankIndividualBody body, Context context) {
        if (body == null) {
            return -1;
        }
        TPoint point = new TPoint();
        BankIndividual individual = new BankIndividual();
        try {
            point.setType(3);
            point.setLon(strToDouble(body.getLon()));
            point.setLat(strToDouble(body.getLat()));
            point.setAlt(strToDouble(body.getAlt()));
            point.setLocalTime(DateUtils.parseFull(body.getUpdated_at()));
            point.setMarkerStyle(Math.max(body.getMarkerStyle(), 0));
            point.setVisible(false);
            // Saved first because the individual row stores this point id.
            long pointId = save(point);

            individual.setCloudId(body.getId());
            individual.setPointId(pointId);

            individual.setPhone(body.getMobile());
            individual.setChileAdult(body.getIs_adult() == 1);
            individual.setLivingState(body.getLive());//居住状况 toggle
            individual.setIndividual(body.getIs_self_employed() == 1); // 是否个体户

            individual.setUnitName(body.getBusiness_name());//所在单位 ok
            individual.setUnitCode(body.getNumber());
            individual.setUnitType(body.getCategory());
            individual.setUnitAddress(body.getAddress());//单位地址 ok
            individual.setUnitHouse(body.getHouse_status());//住房状况 toggle
            individual.setUnitStaff(body.getEmployees());//职工数量 ok
            individual.setUnitIncome(strToDouble(body.getTotal_income()));//月收入 ok
            individual.setUnitTime(body.getWorking_years());// ok

            individual.setClientType(body.getCustomer_category());//客户类型
            individual.setOtherIncome(strToDouble(body.getOther_income()));//其他收入
            individual.setCreditInfo(body.getFunding_needs());//资金需求
            individual.setUse(body.getUse());//用途 toggle
            individual.setRepayment(body.getAsd());//还款来源 toggle
            individual.setFamilyAssets(strToDouble(body.getTotal_assets()));//综合资产
            individual.setQuota(strToDouble(body.getOuota()));//额度
            individual.setOtherAssets(body.getOther_assets());//其他资产
            individual.setInventory(body.getInventory());
            individual.setDesc(body.getDesc());
            individual.setRating(body.getRating());
            List<String> imageNames = body.getImgs();
            if (imageNames != null && imageNames.size() > 0) {
                String imgs = null;
                for (String img : imageNames) {
                    if (!img.startsWith("http://")) {
                        img = "http://oss-bucket.example/" + img;
                    }
                    if (TextUtils.isEmpty(imgs)) {
                        imgs = img;
                    } else {
                        imgs += ";" + img;
                    }
                }
                individual.setImgs(imgs);
            }

            // Only ship -2 (the individual's own name, card, address and village group) and -1
            // (the spouse) are read; all other entries are skipped.
            for (EntityInfo info : body.getInfos()) {
                if (info.getShip() == -2) {
                    individual.setAddress(info.getAddress());
                    individual.setCardId(info.getCard_id());
                    individual.setCommunity(info.getCommittee()); // 所属村组
                    individual.setName(info.getName());
                    continue;
                }
                if (info.getShip() == -1) {
                    individual.setMateCardId(info.getCard_id());
                    individual.setMateName(info.getName());
                    continue;
                }
            }

            // Type 0 fills real estate and type 1 fills movables, with data and value copied as
            // given rather than passed through strToDouble; other types are skipped.
            for (EntityValues value : body.getValues()) {
                switch (value.getType()) {
                    case 0:// 不动产
                        individual.setRealEstate(value.getData());
                        individual.setRealEstateValue(value.getValue());
                        break;
                    case 1: //  车辆其他资产
                        individual.setMovables(value.getData());
                        individual.setMovablesValue(value.getValue());
                        break;
                }
            }
            // A single upsert at the end stores every field gathered above.
            save(individual);
            return pointId;
        } catch (Exception e) {
            return -1;
        }

    }

    // Imports one server company record as a hidden type-4 point, a company row, and one member
    // row per info entry. The company is saved before the members so each can store its id, then
    // saved again after the asset values are read. Returns the point id, or -1 for a null body or
    // when any step throws.
    public synchronized long save(BankCompanyBody body, Context context) {
        if (body == null) {
            return -1;
        }
        TPoint point = new TPoint();
        BankCompany company = new BankCompany();
        try {
            point.setType(4);
            point.setLon(strToDouble(body.getLon()));
            point.setLat(strToDouble(body.getLat()));
            point.setAlt(strToDouble(body.getAlt()));
            point.setLocalTime(DateUtils.parseFull(body.getUpdated_at()));
            point.setMarkerStyle(Math.max(body.getMarkerStyle(), 0));
            point.setVisible(false);
            // The point goes first because the company row stores its generated id.
            long pointId = save(point);

            company.setCloudId(body.getId());
            company.setPointId(pointId);

            company.setCompanyName(body.getName());
            company.setCompanyType(body.getCategory());
            company.setCompanyCode(body.getNumber());
            company.setIndustry(body.getIndustry());
            company.setCompanyAddress(body.getRegister_address());

            company.setCreateAccount(body.getIs_account() == 1);
            company.setAccount(body.getAccount());
            company.setAccountName(body.getUsername());
            company.setCreateBank(body.getBank());
            company.setCreateTime(body.getEstablished());
            company.setBusinessAddress(body.getActual_address());
            company.setCompanyHouse(body.getHouse_status());
            company.setStaff(body.getEmployees());
            company.setBusinessInfo(body.getMain());
            company.setBusinessIncome(strToDouble(body.getMain_income()));//营业收入
            company.setSalesIncome(strToDouble(body.getAnnual_sales()));
            company.setIncome(strToDouble(body.getTotal_income()));//月收入
            company.setAssets(strToDouble(body.getTotal_assets()));
            company.setFinancing(body.getErxternal_financing());
            company.setGuarantee(body.getExternal_guarantee());
            company.setTaxes(body.getTax());
            company.setCreditInfo(body.getFunding_needs());
            company.setOtherAssets(body.getOther_assets());
            company.setQuota(strToDouble(body.getOuota()));
            company.setInventory(body.getInventory());
            company.setDesc(body.getDesc());
            company.setRating(body.getRating());
            company.setPhone(body.getTel());
            company.setFinanceName(body.getFinancial_manager());
            List<String> imageNames = body.getImgs();
            if (imageNames != null && imageNames.size() > 0) {
                String imgs = null;
                for (String img : imageNames) {
                    if (!img.startsWith("http://")) {
                        img = "http://oss-bucket.example/" + img;
                    }
                    if (TextUtils.isEmpty(imgs)) {
                        imgs = img;
                    } else {
                        imgs += ";" + img;
                    }
                }
                company.setImgs(imgs);
            }
            // Saved before the members loop so each member gets this company id as its owner id.
            long companyId = save(company);
            company.setId(companyId);
            // Every info entry becomes a member row, whatever its ship value; ship -1 and -2 are
            // not treated specially as they are in the client import.
            for (EntityInfo info : body.getInfos()) {
                BankFamilyMember member = new BankFamilyMember();
                member.setName(info.getName());
                member.setKinshipId(info.getShip());
                // Owner type 4 marks the member as belonging to a company. delete and
                // clearCacheData pass the same code when they handle company points.
                member.setType(4// 公司股东类型
                );
                member.setClientId(companyId);
                member.setCardId(info.getCard_id());
                // Ship 11 to 16 select a localized role label, with 15 and 16 both mapping to
                // shareholder. Any other value leaves the label unset while the kinship id is
                // still stored.
                switch (info.getShip()) {
                    case 11:
                        member.setKinship(StringUtils.getString(R.string.bank_kinship_legal));//法定代表人
                        break;
                    case 12:
                        member.setKinship(StringUtils.getString(R.string.bank_kinship_legal_mate));//法人配偶
                        break;
                    case 13:
                        member.setKinship(StringUtils.getString(R.string.bank_kinship_controller));//实控人
                        break;
                    case 14:
                        member.setKinship(StringUtils.getString(R.string.bank_kinship_controller_mate));//实控人配偶
                        break;
                    case 15:
                    case 16:
                        member.setKinship(StringUtils.getString(R.string.bank_kinship_shareholder));//股东
                        break;
                }
                save(member);
            }
            for (EntityValues value : body.getValues()) {
                switch (value.getType()) {
                    case 0:// 不动产
                        company.setRealEstate(value.getData());
                        company.setRealEstateValue(value.getValue());
                        break;
                    case 1: //  车辆其他资产
                        company.setMovables(value.getData());
                        company.setMovablesValue(value.getValue());
                        break;
                }
            }
            // The update path persists the real estate and movables fields set after the first
            // save.
            save(company);
            return pointId;
        } catch (Exception e) {
            return -1;
        }

    }

    // Same upsert rule as the other entity saves; check rows are found later by their point id.
    public synchronized long save(BankCheck entity) {
        if (checkDao().hasKey(entity.getId()) < 1) {
            entity.setId(checkDao().insert(entity));
        } else {
            checkDao().update(entity);
        }
        return entity.getId();
    }

    // Parses base-10 text and returns 0 on null, empty, decimal or out-of-range input, so a stored
    // 0 cannot be told apart from a failed parse. For example, 7 gives 7, while 3.5 and 3000000000
    // both give 0.
    private int strToInteger(String value) {
        int data = 0;
        try {
            data = Integer.parseInt(value);
        } catch (Exception e) {
        }
        return data;
    }

    // Returns 0.0 for null or non-numeric text. parseDouble accepts surrounding whitespace and
    // exponent forms, so 1e3 gives 1000.0.
    private double strToDouble(String value) {
        double data = 0.0;
        try {
            data = Double.parseDouble(value);
        } catch (Exception e) {
        }
        return data;
    }

    /**
     * 清除所有不可见点位及其关联数据
     */
    public void clearCacheData() {
        // For each hidden point, removes the point and its check, client, individual and company
        // rows, following the same steps as delete. A null or empty list does nothing.
        List<TPoint> list = pointDao().selectAllUnVisible();
        if (list != null && list.size() > 0) {
            for (TPoint point : list) {
                pointDao().deleteById(point.getId());
                checkDao().deleteByPointId(point.getId());
                BankClient client = clientDao().selectByPointId(point.getId());
                if (client != null) {
                    // Owner type 1 mirrors the client branch in delete.
                    familyMemberDao().selectByClientId(client.getId(), 1);
                    clientDao().deleteById(client.getId());
                }
                BankIndividual individual = individualDao().selectByPointId(point.getId());
                if (individual != null) {
                    individualDao().deleteById(individual.getId());
                    familyMemberDao().selectByClientId(individual.getId(), 3);
                }
                BankCompany company = companyDao().selectByPointId(point.getId());
                if (company != null) {
                    companyDao().deleteById(company.getId());
                    familyMemberDao().selectByClientId(company.getId(), 4);
                }
            }
        }
    }

    // Adds the marker style, kinship id and client image columns. SQLite requires a DEFAULT on any
    // added NOT NULL column, so existing rows take 0.
    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("wgg", "BankDatabase Migration migrate()#  1--->2  now=" + database.getVersion());
            database.execSQL("alter table t_power_point ADD COLUMN marker_style INTEGER NOT NULL DEFAULT 0");
            database.execSQL("alter table t_power_family ADD COLUMN kinship_id INTEGER NOT NULL DEFAULT 0");
            database.execSQL("alter table t_power_client ADD COLUMN imgs TEXT ");
        }
    };

    // Adds the two village columns that the client import fills from the ship -2 entry.
    private static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("wgg", "BankDatabase Migration migrate()#  2--->3  now=" + database.getVersion());
            database.execSQL("alter table t_power_client ADD COLUMN country TEXT ");
            database.execSQL("alter table t_power_client ADD COLUMN town TEXT ");
        }
    };
    // Adds the client number column; existing rows get null.
    private static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("wgg", "BankDatabase Migration migrate()#  3--->4  now=" + database.getVersion());
            database.execSQL("alter table t_power_client ADD COLUMN number TEXT ");
        }
    };
    // Both columns are NOT NULL with a DEFAULT of 0, so existing clients read as town 0 and an
    // area of 0.0.
    private static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("wgg", "BankDatabase Migration migrate()#  4--->5  now=" + database.getVersion());
            database.execSQL("alter table t_power_client ADD COLUMN town_id INTEGER NOT NULL DEFAULT 0");
            database.execSQL("alter table t_power_client ADD COLUMN farmland_area REAL NOT NULL DEFAULT 0");
        }
    };
    // Adds one nullable text column to the client table.
    private static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("wgg", "BankDatabase Migration migrate()#  5--->6  now=" + database.getVersion());
            database.execSQL("alter table t_power_client ADD COLUMN bank_desc TEXT ");
        }
    };
    // Adds the contract area, which defaults to 0 for existing clients.
    private static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("wgg", "BankDatabase Migration migrate()#  6--->7  now=" + database.getVersion());
            database.execSQL("alter table t_power_client ADD COLUMN contract_area REAL NOT NULL DEFAULT 0 ");
        }
    };
    // Adds the quota and rating columns as NOT NULL with default 0, plus a nullable farming text
    // column.
    private static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("wgg", "BankDatabase Migration migrate()#  7--->8  now=" + database.getVersion());
            database.execSQL("alter table t_power_client ADD COLUMN ouota REAL NOT NULL DEFAULT 0 ");
            database.execSQL("alter table t_power_client ADD COLUMN farming TEXT ");
            database.execSQL("alter table t_power_client ADD COLUMN rating INTEGER NOT NULL DEFAULT 0");
        }
    };
    // Creates the t_power_after table from a template whose placeholder is replaced with the real
    // name, then adds the client cloud id column with default 0.
    private static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            String sql = "CREATE TABLE IF NOT EXISTS `${TABLE_NAME}` (`id` INTEGER PRIMARY KEY " +
                    "AUTOINCREMENT NOT NULL, `client_id` INTEGER NOT NULL, `credit` REAL NOT NULL, " +
                    "`name` TEXT, `term` TEXT, `balance` REAL NOT NULL, `overdue` REAL NOT NULL, " +
                    "`interest` REAL NOT NULL, `mortgage` TEXT, `mortgage_men` TEXT, `purpose` TEXT, " +
                    "`detail` TEXT, `guarantee_detail` TEXT, `imgs` TEXT, `type` INTEGER NOT NULL)";
            database.execSQL(sql.replace("${TABLE_NAME}", "t_power_after"));
            database.execSQL("alter table t_power_client ADD COLUMN cloud_id INTEGER NOT NULL DEFAULT 0");
        }
    };
    // Adds point and cloud id columns to t_power_after; existing rows get 0 for both.
    private static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("alter table t_power_after ADD COLUMN point_id INTEGER NOT NULL DEFAULT 0");
            database.execSQL("alter table t_power_after ADD COLUMN cloud_id INTEGER NOT NULL DEFAULT 0");
        }
    };
    // Makes no schema change, but the step must exist so Room finds a path from 10 to 11 without
    // using the destructive fallback.
    private static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("wgg", "BankDatabase Migration migrate()#  10--->11  now=" + database.getVersion());
            // nothing to do
        }
    };

    // Rebuilds t_power_family to add a type column, adds the newer client columns, and replaces
    // the individual and company tables with the schemas below.
    private static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("wgg", "BankDatabase Migration migrate()#  11--->12  now=" + database.getVersion());
            // t_power_family表增加字段type
            String sql1 = "ALTER TABLE `${TABLE_NAME}` RENAME TO `${TABLE_NAME_TMP}`";
            String sql2 = "CREATE TABLE IF NOT EXISTS `${TABLE_NAME}` (`id` INTEGER PRIMARY KEY " +
                    "AUTOINCREMENT NOT NULL, `client_id` INTEGER NOT NULL, `name` TEXT, `card_id`" +
                    " TEXT, `kinship` TEXT, `kinship_id` INTEGER NOT NULL, `type` INTEGER NOT " +
                    "NULL DEFAULT 1)";
            String sql3 = "INSERT INTO `${TABLE_NAME}`(`id`,`client_id`,`name`,`card_id`," +
                    "`kinship`,`kinship_id`) SELECT `id`,`client_id`,`name`,`card_id`,`kinship`," +
                    "`kinship_id` FROM `${TABLE_NAME_TMP}`";
            String sql4 = "DROP TABLE IF EXISTS `${TABLE_NAME_TMP}`";
            // The rename fails if a table named t_power_family_temp already exists.
            database.execSQL(sql1.replace("${TABLE_NAME}", "t_power_family").replace("${TABLE_NAME_TMP}", "t_power_family_temp"));
            database.execSQL(sql2.replace("${TABLE_NAME}", "t_power_family"));
            database.execSQL(sql3.replace("${TABLE_NAME}", "t_power_family").replace("${TABLE_NAME_TMP}", "t_power_family_temp"));
            database.execSQL(sql4.replace("${TABLE_NAME_TMP}", "t_power_family_temp"));
            // t_power_client表增加字段
            database.execSQL("alter table t_power_client ADD COLUMN business_address TEXT");
            database.execSQL("alter table t_power_client ADD COLUMN business_type TEXT");
            database.execSQL("alter table t_power_client ADD COLUMN business_number TEXT");
            database.execSQL("alter table t_power_client ADD COLUMN business_scale TEXT");
            database.execSQL("alter table t_power_client ADD COLUMN living_state TEXT");
            database.execSQL("alter table t_power_client ADD COLUMN other_assets TEXT");
            database.execSQL("alter table t_power_client ADD COLUMN real_estate TEXT");
            database.execSQL("alter table t_power_client ADD COLUMN vehicle TEXT");
            database.execSQL("alter table t_power_client ADD COLUMN vehicle_value REAL NOT NULL DEFAULT 0.0");
            database.execSQL("alter table t_power_client ADD COLUMN business_income REAL NOT NULL DEFAULT 0.0");
            database.execSQL("alter table t_power_client ADD COLUMN subsidy REAL NOT NULL DEFAULT 0.0");
            database.execSQL("alter table t_power_client ADD COLUMN profit REAL NOT NULL DEFAULT 0.0");
            database.execSQL("alter table t_power_client ADD COLUMN next_invest REAL NOT NULL DEFAULT 0.0");
            database.execSQL("alter table t_power_client ADD COLUMN family_assets REAL NOT NULL DEFAULT 0.0");

            database.execSQL("alter table t_power_client ADD COLUMN real_estate_value REAL NOT NULL DEFAULT 0.0");

            database.execSQL("alter table t_power_client ADD COLUMN chile_adult INTEGER NOT NULL DEFAULT 0");
            database.execSQL("alter table t_power_client ADD COLUMN is_individual INTEGER NOT NULL DEFAULT 0");
            // Drops the individual and company tables before recreating them, so any rows they
            // held are lost. A failed drop is logged and the migration goes on to the CREATE
            // statements.
            try {
                String sql5 = "DROP TABLE IF EXISTS `${TABLE_NAME_TMP}`";
                database.execSQL(sql5.replace("${TABLE_NAME_TMP}", "t_power_individual"));
                database.execSQL(sql5.replace("${TABLE_NAME_TMP}", "t_power_company"));
            } catch (Exception e) {
                Log.e("bankDatabase", "delete", e);
            }

            // This column list must match the BankCompany entity exactly, because Room checks the
            // migrated schema against the entity and refuses to open the database on a mismatch.
            String sql6 = "CREATE TABLE IF NOT EXISTS `${TABLE_NAME}` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`point_id` INTEGER NOT NULL, " +
                    "`cloud_id` INTEGER NOT NULL, " +
                    "`company_name` TEXT, " + // 公司名称
                    "`company_code` TEXT, " + // 公司注册号
                    "`phone` TEXT, " + //座机号
                    "`real_estate` TEXT, " + // 资产信息
                    "`real_estate_value` REAL NOT NULL, " + // 资产信息
                    "`movables` TEXT, " + // 资产信息
                    "`movables_value` REAL NOT NULL, " + // 资产信息
                    "`other_assets` TEXT, " + // 资产信息
                    "`inventory` TEXT, " +
                    "`rating` INTEGER NOT NULL, " +
                    "`credit_info` TEXT, " + // 授信情况
                    "`quota` REAL NOT NULL, " + // 可授信额度
                    "`desc` TEXT, " + // 备注
                    "`company_type` TEXT, " + // 公司类型 - 有限，民营etc
                    "`industry` TEXT, " + // 所属行业
                    "`company_address` TEXT, " + // 营业执照地址
                    "`is_create_account` INTEGER NOT NULL DEFAULT 0, " +
                    "`account` TEXT, " +
                    "`account_name` TEXT, " +
                    "`create_bank` TEXT, " +
                    "`create_time` TEXT, " +
                    "`finance_name` TEXT, " + // 财务负责人
                    "`business_address` TEXT, " + // 实际经营地址
                    "`company_house` TEXT, " + // 住房状况
                    "`staff` INTEGER NOT NULL, " + // 职工人数
                    "`business_info` TEXT, " + // 主营业务
                    "`business_income` REAL NOT NULL, " + // 主营业务收入
                    "`income` REAL NOT NULL, " + // 月收入
                    "`sales_income` REAL NOT NULL, " + // 年销售收入
                    "`assets` REAL NOT NULL, " + // 公司资产
                    "`guarantee` TEXT, " + // 是否对外担保
                    "`financing` TEXT, " + // 是否对外融资
                    "`taxes` TEXT, " + // 纳税状况
                    "`imgs` TEXT)";
            database.execSQL(sql6.replace("${TABLE_NAME}", "t_power_company"));
            // This column list must likewise match the BankIndividual entity, or Room's schema
            // check fails after migrating.
            String sql7 = "CREATE TABLE IF NOT EXISTS `${TABLE_NAME}` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`point_id` INTEGER NOT NULL, " +
                    "`cloud_id` INTEGER NOT NULL, " +
                    "`card_id` TEXT, " +
                    "`name` TEXT, " + // 个人姓名
                    "`phone` TEXT, " + // 电话号
                    "`client_type` TEXT, " + // 客户类型 分散/集中 优质/一般/弱势
                    "`marriage` INTEGER NOT NULL, " + // 婚姻状况
                    "`mate_name` TEXT, " + // 配偶姓名
                    "`mate_card_id` TEXT, " +
                    "`chile_adult` INTEGER NOT NULL DEFAULT 0, " + // 是否含子女成年
                    "`address` TEXT, " + // 地址
                    "`living_state` TEXT, " + // 居住情况
                    "`unit_name` TEXT, " + // 公司名称
                    "`unit_code` TEXT, " + // 统一信用代码
                    "`unit_type` TEXT, " + // 单位类型
                    "`unit_address` TEXT, " + // 地址
                    "`unit_house` TEXT, " + // 住房状况
                    "`unit_income` REAL NOT NULL, " + // 月收入
                    "`unit_staff` INTEGER NOT NULL, " + // 职工人数
                    "`unit_time` INTEGER NOT NULL, " + // 工作时间
                    "`other_income` REAL NOT NULL, " + // 其他收入
                    "`use` TEXT, " + // 用途
                    "`family_assets` REAL NOT NULL, " + // 个人资产
                    "`real_estate` TEXT, " + // 资产信息
                    "`movables` TEXT, " + // 资产信息
                    "`real_estate_value` REAL NOT NULL, " + // 资产信息
                    "`movables_value` REAL NOT NULL, " + // 资产信息
                    "`other_assets` TEXT, " + // 资产信息
                    "`inventory` TEXT, " +
                    "`rating` INTEGER NOT NULL, " +
                    "`community` TEXT, " + // 所属村组
                    "`is_individual` INTEGER NOT NULL DEFAULT 0, " + // 是否个体户
                    "`credit_info` TEXT, " + // 授信情况
                    "`repayment` TEXT, " + // 还款来源
                    "`quota` REAL NOT NULL, " + // 可授信额度
                    "`desc` TEXT, " + // 备注
                    "`town_id` INTEGER NOT NULL, " + // 乡镇id
                    "`imgs` TEXT)";
            database.execSQL(sql7.replace("${TABLE_NAME}", "t_power_individual"));

        }
    };

}
