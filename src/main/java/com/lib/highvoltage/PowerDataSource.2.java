package com.lib.highvoltage;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import com.lib.comm.logger.Logger;
import com.lib.comm.utils.NetCheckUtil;
import com.lib.highvoltage.power.beans.PowerBox;
import com.lib.highvoltage.power.beans.PowerChanger;
import com.lib.highvoltage.power.beans.PowerDistributor;
import com.lib.highvoltage.power.beans.PowerNetwork;
import com.lib.highvoltage.power.beans.PowerPhyPole;
import com.lib.highvoltage.power.beans.PowerPicture;
import com.lib.highvoltage.power.beans.PowerPoint;
import com.lib.highvoltage.power.beans.PowerPole;
import com.lib.highvoltage.power.beans.PowerRingDistributor;
import com.lib.highvoltage.power.beans.PowerSwitcher;
import com.lib.map.utils.HighvoltageSettings;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.util.List;

/**
 * This is the single Room database stored in "power.db". Room generates the concrete subclass.
 * Instance methods rely on the static context and sInstance being set by getInstance.
 */
public abstract class PowerDataSource extends RoomDatabase {
	private static PowerDataSource sInstance;
	private static Context context;
	private static DatabaseCallback mdatabaseCallback;

	/**
	 * After close, sInstance is cleared, and the next getInstance builds a new database object.
	 */
	public synchronized void reload(){
		if(sInstance != null){
			close();
			sInstance = null;
		}
	}



	/**
	 * Gives each newly created box that is not on a type-8 point a point of its own. The box list
	 * is picked by cloud mode.
	 */
	private void fixBoxData() {
		List<PowerBox> list = null;
		if(HighvoltageSettings.getInstance().isPowerCloudMode()){
			list = powerBoxDao().selectNewCreateByCloud();
		}else{
			list = powerBoxDao().selectNewCreate();
		}
		for(PowerBox item : list){
			PowerPoint powerPoint = powerPointDao().selectById(item.getPointId());
			// type 8: box point
			if(powerPoint.getType() == 8){
				continue;
			}
			//2.若box的point类型为杆,则需要取到杆相邻的网络位置
			if(powerPoint.getType() == 2){
				PowerPhyPole powerPhyPole = powerPhyPoleDao().selectByPointId(powerPoint.getId());
				if(powerPhyPole == null){
					continue;
				}
				PowerPole powerPole = powerPoleDao().selectByPhyPoleIdLimit(powerPhyPole.getId());
				if(powerPole == null){
					continue;
				}
				powerPoint = powerPointDao().selectById(powerPole.getPointId());
			}
			PowerPoint newPoint = new PowerPoint();
			newPoint.setType(8);
			// The box gets a point of its own, offset by 0.00001 degrees in latitude and longitude
			// from its source point. That is about 1.1 m north, so the box does not sit exactly on
			// the point it came from. Altitude, accuracy and time are copied unchanged.
			newPoint.setLat(powerPoint.getLat()+0.00001);
			newPoint.setLon(powerPoint.getLon()+0.00001);
			newPoint.setAlt(powerPoint.getAlt());
			newPoint.setAccuracy(powerPoint.getAccuracy());
			newPoint.setLocalTime(powerPoint.getLocalTime());
			// The new point must be saved before the box is repointed, because the box takes
			// whatever id newPoint carries after save.
			save(newPoint);
			item.setPointId(newPoint.getId());
			save(item);
			// The network is looked up by the source point, which for a pole is the pole's point
			// from the step above. If none is found, the box keeps its new point but no network
			// row is copied.
			PowerNetwork network = powerNetworkDao().selectByPointIdLimit(powerPoint.getId());
			if(network == null){
				Log.e("wgg","fixBoxData()--->  network==null");
				continue;
			}
			PowerNetwork newNetwork = new PowerNetwork();
			newNetwork.setLineId(network.getLineId());
			newNetwork.setPointId(newPoint.getId());
			newNetwork.setLocalTime(network.getLocalTime());
			save(newNetwork);
		}
	}

	/**
	 * Set this before the first open. onCreate and onOpen are passed on only if a callback is set
	 * when Room fires them.
	 */
	public static void setDatabaseCallback(DatabaseCallback databaseCallback){
		mdatabaseCallback = databaseCallback;
	}

	/**
	 * context1 is used only on the first call, or the first call after reload. Later calls return
	 * the existing instance whatever context they pass.
	 */
	public static synchronized PowerDataSource getInstance(Context context1){
		if(sInstance == null){
			handler = new MainHandler(context1.getMainLooper());
			context = context1.getApplicationContext();
			// Listed migrations run when a path from the stored version exists. If no path exists,
			// Room drops and recreates the tables, which loses stored data. Main-thread queries
			// are allowed, so fixBoxData and the DAO calls may run on the UI thread.
			sInstance = Room.databaseBuilder(context.getApplicationContext(), PowerDataSource.class, "power.db")
					.allowMainThreadQueries()
					.addCallback(new LocalRoomDatabaseLifecycle(handler))
					.fallbackToDestructiveMigration()
					.addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6,
							MIGRATION_6_7, MIGRATION_7_8, MIGRATION_8_9, MIGRATION_9_10, MIGRATION_10_11, MIGRATION_11_12,
							MIGRATION_12_13, MIGRATION_13_14, MIGRATION_14_15, MIGRATION_15_16, MIGRATION_16_17,
							MIGRATION_17_18)
					.build();
		}
		return sInstance;
	}

	/**
	 * getInstance must have been called first, because this method uses sInstance.
	 */
	public void initDatabase(){
		// opening the database triggers creation / migration
		sInstance.getOpenHelper().getReadableDatabase();
		// fixBoxData runs after the open, so it reads the created or migrated schema. It runs on
		// the calling thread.
		fixBoxData();
	}

	/**
	 * This class passes Room's create and open events to the static callback, if one is set. The
	 * events are forwarded on whatever thread opens the database.
	 */
	public static class LocalRoomDatabaseLifecycle extends Callback {
		private MainHandler handler;

		public LocalRoomDatabaseLifecycle(MainHandler handler) {
			this.handler = handler;
		}

		@Override
		public void onCreate(SupportSQLiteDatabase db) {
			super.onCreate(db);
			if(mdatabaseCallback != null){
				mdatabaseCallback.onCreate();
			}
		}

		@Override
		public void onOpen(SupportSQLiteDatabase db) {
			super.onOpen(db);
			if(mdatabaseCallback != null){
				mdatabaseCallback.onOpen();
			}
		}

		@Override
		public void onDestructiveMigration(SupportSQLiteDatabase db) {
			super.onDestructiveMigration(db);
		}

	}

	public static class MainHandler extends Handler {
		public static final int MSG_DATABASE_ON_CREATE = 1;
		public static final int MSG_DATABASE_ON_OPEN = 2;
		public static final int MSG_DATABASE_ON_DOWN = 3;

		public MainHandler(Looper mainLooper) {
			super(mainLooper);
		}
		@Override
		public void handleMessage(Message msg) {
			int what = msg.what;
		}
	}

	public interface DatabaseCallback{
		void onCreate();
		void onOpen();
		void onUpgrade(int oldVersion, int newVersion);
	}

	private static MainHandler handler;


	private static final Migration MIGRATION_1_2;

	private static final Migration MIGRATION_2_3;

	private static final Migration MIGRATION_3_4;

	private static final Migration MIGRATION_4_5;

	private static final Migration MIGRATION_5_6;

	private static final Migration MIGRATION_6_7;

	private static final Migration MIGRATION_7_8;

	private static final Migration MIGRATION_8_9;

	private static final Migration MIGRATION_9_10;

	private static final Migration MIGRATION_10_11;

	private static final Migration MIGRATION_11_12;

	private static final Migration MIGRATION_12_13;

	private static final Migration MIGRATION_13_14;

	private static final Migration MIGRATION_14_15;

	private static final Migration MIGRATION_15_16;

	private static final Migration MIGRATION_16_17;

	private static final Migration MIGRATION_17_18;

	public interface OnSaveCallback{
		void onProgressing();
		void onFinish();
		void onError(String msg);
	}

	@Deprecated
	public void testClearCustomerNotMapOnece(){
		int ret = powerCustomerDao().deleteNotMapWithBoxItem();
		Logger.i("testClearCustomerNotMapOnece---> %d",ret);
	}

	/**
	 * Saves a ring distributor and its network through the stack flow. The listener may be null.
	 * The result is delivered on the main thread.
	 */
	public void commitRingDistributor(final PowerPoint point, final PowerRingDistributor ringDistributor, final PowerNetwork network, final OnSaveCallback listener){
		Logger.i("commitSwitcher--->");
		// The sign-in check runs on the caller's thread before any flow is built. When it fails,
		// only onError is called, with no onProgressing first.
		if(!ProServerManager.getInstance(context).isSignIn()){
			if(null != listener){
				listener.onError("请先登录");
			}
			return;
		}
		RxjavaCommitFlow rxjavaFlow = new RxjavaCommitFlow( );
		rxjavaFlow.setContext(context);
		Observable.just(rxjavaFlow)
				.subscribeOn(AndroidSchedulers.mainThread())
				.doOnNext(new Consumer<RxjavaCommitFlow>() {
					@Override
					public void accept(RxjavaCommitFlow flow) throws Exception {
						if(null != listener){
							listener.onProgressing();
						}
					}
				})
				.observeOn(Schedulers.io())
				.doOnNext(new Consumer<RxjavaCommitFlow>() {
					@Override
					public void accept(RxjavaCommitFlow flow) throws Exception {
						// Both steps below see the broken flag set here, so with no network
						// nothing is pushed and the listener gets this message.
						if(!NetCheckUtil.checkNet(flow.getContext())){
							flow.setFlowBreaked(true);
							flow.setMsg("网络异常，请检查手机网络");
						}
					}
				})
				.doOnNext(new Consumer<RxjavaCommitFlow>() {
					@Override
					public void accept(RxjavaCommitFlow flow) throws Exception {
						if(flow.isFlowBreaked()){
							return;
						}
						StackItemRingDistributor rootStackItem = new StackItemRingDistributor();
						rootStackItem.setContext(flow.getContext());
						rootStackItem.setPoint(point);
						rootStackItem.setNetwork(network);
						rootStackItem.setRingDistributor(ringDistributor);
						flow.getStack().push(rootStackItem);
						// The root item is pushed first, and the stack pops last-in-first-out. So
						// the items pushed by initStack and initLineStack run before the root
						// item.
						initStack(flow.getContext(), flow.getStack(), network);
						initLineStack(flow.getContext(), flow.getStack(),null,null, network.getLineId(),network.getSuperLineId());
					}
				}).doOnNext(new Consumer<RxjavaCommitFlow>() {
			@Override
			public void accept(RxjavaCommitFlow flow) throws Exception {
				if(flow.isFlowBreaked()){
					return;
				}
				while (!flow.getStack().empty()){
					StackItem stackItem = flow.getStack().pop();
					int tryCount = 0;
					do{
						stackItem.setBroken(false);
						// runStack is given the stack, so an item may push more items while it
						// runs. Broken is cleared before each attempt. Each item gets at most 3
						// runs: tryCount goes 0, 1, 2, and the check ++tryCount < 3 stops after
						// the third.
						runStack(flow.getStack(),stackItem);
					}while (!stackItem.isFinished() && ++tryCount < 3);
					// The first item that still is not finished after its retries ends the whole
					// flow with that item's message. Items still on the stack are not run.
					if(!stackItem.isFinished()){
						flow.setFlowBreaked(true);
						flow.setMsg(stackItem.getMsg());
						return;
					}
				}
				// Finished is set only when the stack has been emptied with every item finished.
				flow.setFlowFinished(true);
			}
		}).observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new Consumer<RxjavaCommitFlow>() {
					@Override
					public void accept(RxjavaCommitFlow flow) throws Exception {
						// Finished is checked before breaked, so a flow reports exactly one of
						// onFinish or onError.
						if(flow.isFlowFinished()){
							if(null != listener){
								listener.onFinish();
							}
							return;
						}
						if(flow.isFlowBreaked()){
							if(null != listener){
								listener.onError(flow.getMsg());
							}
						}
					}
				}).subscribe();
	}

	public void commitSwitcher(final PowerPoint point, final PowerSwitcher switcher, final PowerNetwork network, final OnSaveCallback listener){
		Logger.i("commitSwitcher--->");
		if(!ProServerManager.getInstance(context).isSignIn()){
			if(null != listener){
				listener.onError("请先登录");
			}
			return;
		}
		RxjavaCommitFlow rxjavaFlow = new RxjavaCommitFlow( );
		rxjavaFlow.setContext(context);
		Observable.just(rxjavaFlow)
				.subscribeOn(AndroidSchedulers.mainThread())
				.doOnNext(new Consumer<RxjavaCommitFlow>() {
					@Override
					public void accept(RxjavaCommitFlow flow) throws Exception {
						if(null != listener){
							listener.onProgressing();
						}
					}
				})
				.observeOn(Schedulers.io())
				.doOnNext(new Consumer<RxjavaCommitFlow>() {
					@Override
					public void accept(RxjavaCommitFlow flow) throws Exception {
						if(!NetCheckUtil.checkNet(flow.getContext())){
							flow.setFlowBreaked(true);
							flow.setMsg("网络异常，请检查手机网络");
						}
					}
				})
				.doOnNext(new Consumer<RxjavaCommitFlow>() {
					@Override
					public void accept(RxjavaCommitFlow flow) throws Exception {
						if(flow.isFlowBreaked()){
							return;
						}
						StackItemSwitcher rootStackItem = new StackItemSwitcher();
						rootStackItem.setContext(flow.getContext());
						rootStackItem.setPoint(point);
						rootStackItem.setNetwork(network);
						rootStackItem.setSwitcher(switcher);
						flow.getStack().push(rootStackItem);
						initStack(flow.getContext(), flow.getStack(), network);
						initLineStack(flow.getContext(), flow.getStack(),null,null, network.getLineId(),network.getSuperLineId());
					}
				}).doOnNext(new Consumer<RxjavaCommitFlow>() {
			@Override
			public void accept(RxjavaCommitFlow flow) throws Exception {
				if(flow.isFlowBreaked()){
					return;
				}
				while (!flow.getStack().empty()){
					StackItem stackItem = flow.getStack().pop();
					int tryCount = 0;
					do{
						stackItem.setBroken(false);
						runStack(flow.getStack(),stackItem);
					}while (!stackItem.isFinished() && ++tryCount < 3);
					if(!stackItem.isFinished()){
						flow.setFlowBreaked(true);
						flow.setMsg(stackItem.getMsg());
						return;
					}
				}
				flow.setFlowFinished(true);
			}
		}).observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new Consumer<RxjavaCommitFlow>() {
					@Override
					public void accept(RxjavaCommitFlow flow) throws Exception {
						if(flow.isFlowFinished()){
							if(null != listener){
								listener.onFinish();
							}
							return;
						}
						if(flow.isFlowBreaked()){
							if(null != listener){
								listener.onError(flow.getMsg());
							}
						}
					}
				}).subscribe();
	}

	public void commitChanger(final PowerPoint point,final  PowerChanger changer,final  PowerNetwork network, final OnSaveCallback listener){
		Logger.i("commitChanger--->");
		if(!ProServerManager.getInstance(context).isSignIn()){
			if(null != listener){
				listener.onError("请先登录");
			}
			return;
		}
		RxjavaCommitFlow rxjavaFlow = new RxjavaCommitFlow( );
		rxjavaFlow.setContext(context);
		Observable.just(rxjavaFlow)
				.subscribeOn(AndroidSchedulers.mainThread())
				.doOnNext(new Consumer<RxjavaCommitFlow>() {
					@Override
					public void accept(RxjavaCommitFlow flow) throws Exception {
						if(null != listener){
							listener.onProgressing();
						}
					}
				})
				.observeOn(Schedulers.io())
				.doOnNext(new Consumer<RxjavaCommitFlow>() {
					@Override
					public void accept(RxjavaCommitFlow flow) throws Exception {
						if(!NetCheckUtil.checkNet(flow.getContext())){
							flow.setFlowBreaked(true);
							flow.setMsg("网络异常，请检查手机网络");
						}
					}
				})
				.doOnNext(new Consumer<RxjavaCommitFlow>() {
					@Override
					public void accept(RxjavaCommitFlow flow) throws Exception {
						if(flow.isFlowBreaked()){
							return;
						}
						StackItemChanger rootStackItem = new StackItemChanger();
						rootStackItem.setContext(flow.getContext());
						rootStackItem.setPoint(point);
						rootStackItem.setNetwork(network);
						rootStackItem.setChanger(changer);
						flow.getStack().push(rootStackItem);
						initStack(flow.getContext(), flow.getStack(), network);
						// A changer passes its own number and asset owner number to initLineStack.
						// The other commit methods pass null for the number.
						initLineStack(flow.getContext(), flow.getStack(),changer.getNumber(),changer.getAssetsOwnerNumber(), network.getLineId(),network.getSuperLineId());
					}
				}).doOnNext(new Consumer<RxjavaCommitFlow>() {
			@Override
			public void accept(RxjavaCommitFlow flow) throws Exception {
				if(flow.isFlowBreaked()){
					return;
				}
				while (!flow.getStack().empty()){
					StackItem stackItem = flow.getStack().pop();
					int tryCount = 0;
					do{
						stackItem.setBroken(false);
						runStack(flow.getStack(),stackItem);
					}while (!stackItem.isFinished() && ++tryCount < 3);
					if(!stackItem.isFinished()){
						flow.setFlowBreaked(true);
						flow.setMsg(stackItem.getMsg());
						return;
					}
				}
				flow.setFlowFinished(true);
			}
		}).observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new Consumer<RxjavaCommitFlow>() {
					@Override
					public void accept(RxjavaCommitFlow flow) throws Exception {
						if(flow.isFlowFinished()){
							if(null != listener){
								listener.onFinish();
							}
							return;
						}
						if(flow.isFlowBreaked()){
							if(null != listener){
								listener.onError(flow.getMsg());
							}
						}
					}
				}).subscribe();
	}

	/**
	 * Same flow as commitRingDistributor, with no sign-in check before it. The root item carries
	 * the phy pole, its point and the pictures.
	 */
	public void commitPole(final PowerPoint point, final PowerPole pole, final PowerPoint phyPoint, final PowerPhyPole phyPole, final List<PowerPicture> pictures, final PowerNetwork network, final OnSaveCallback listener){
		Logger.i("commitPole--->");
		RxjavaCommitFlow rxjavaFlow = new RxjavaCommitFlow( );
		rxjavaFlow.setContext(context);
		Observable.just(rxjavaFlow)
				.subscribeOn(AndroidSchedulers.mainThread())
				.doOnNext(new Consumer<RxjavaCommitFlow>() {
					@Override
					public void accept(RxjavaCommitFlow flow) throws Exception {
						if(null != listener){
							listener.onProgressing();
						}
					}
				})
				.observeOn(Schedulers.io())
				.doOnNext(new Consumer<RxjavaCommitFlow>() {
					@Override
					public void accept(RxjavaCommitFlow flow) throws Exception {
						if(!NetCheckUtil.checkNet(flow.getContext())){
							flow.setFlowBreaked(true);
							flow.setMsg("网络异常，请检查手机网络");
						}
					}
				})
				.doOnNext(new Consumer<RxjavaCommitFlow>() {
					@Override
					public void accept(RxjavaCommitFlow flow) throws Exception {
						if(flow.isFlowBreaked()){
							return;
						}
						StackItemPole rootStackItem = new StackItemPole();
						rootStackItem.setContext(flow.getContext());
						rootStackItem.setPoint(point);
						rootStackItem.setNetwork(network);
						rootStackItem.setPole(pole);
						rootStackItem.setPhyPoint(phyPoint);
						rootStackItem.setPhyPole(phyPole);
						rootStackItem.setPictures(pictures);
						flow.getStack().push(rootStackItem);
						initStack(flow.getContext(), flow.getStack(), network);
						// A pole passes the phy pole's asset owner number and a null number.
						// phyPole must be non-null here.
						initLineStack(flow.getContext(), flow.getStack(),null,phyPole.getAssetsOwnerNumber(), network.getLineId(),network.getSuperLineId());
					}
				}).doOnNext(new Consumer<RxjavaCommitFlow>() {
			@Override
			public void accept(RxjavaCommitFlow flow) throws Exception {
				if(flow.isFlowBreaked()){
					return;
				}
				while (!flow.getStack().empty()){
					StackItem stackItem = flow.getStack().pop();
					int tryCount = 0;
					do{
						stackItem.setBroken(false);
						runStack(flow.getStack(),stackItem);
					}while (!stackItem.isFinished() && ++tryCount < 3);
					if(!stackItem.isFinished()){
						flow.setFlowBreaked(true);
						flow.setMsg(stackItem.getMsg());
						return;
					}
				}
				flow.setFlowFinished(true);
			}
		}).observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new Consumer<RxjavaCommitFlow>() {
					@Override
					public void accept(RxjavaCommitFlow flow) throws Exception {
						if(flow.isFlowFinished()){
							if(null != listener){
								listener.onFinish();
							}
							return;
						}
						if(flow.isFlowBreaked()){
							if(null != listener){
								listener.onError(flow.getMsg());
							}
						}
					}
				}).subscribe();
	}

	/**
	 * Same flow as commitRingDistributor, with no sign-in check before it.
	 */
	public void commitDistributor(final PowerPoint point, final PowerDistributor distributor, final PowerNetwork network, final OnSaveCallback listener){
		Logger.i("commitDistributor--->");
		RxjavaCommitFlow rxjavaFlow = new RxjavaCommitFlow( );
		rxjavaFlow.setContext(context);
		Observable.just(rxjavaFlow)
				.subscribeOn(AndroidSchedulers.mainThread())
				.doOnNext(new Consumer<RxjavaCommitFlow>() {
					@Override
					public void accept(RxjavaCommitFlow flow) throws Exception {
						if(null != listener){
							listener.onProgressing();
						}
					}
				})
				.observeOn(Schedulers.io())
				.doOnNext(new Consumer<RxjavaCommitFlow>() {
					@Override
					public void accept(RxjavaCommitFlow flow) throws Exception {
						if(!NetCheckUtil.checkNet(flow.getContext())){
							flow.setFlowBreaked(true);
							flow.setMsg("网络异常，请检查手机网络");
						}
					}
				})
				.doOnNext(new Consumer<RxjavaCommitFlow>() {
					@Override
					public void accept(RxjavaCommitFlow flow) throws Exception {
						if(flow.isFlowBreaked()){
							return;
						}
						StackItemDistributor rootStackItem = new StackItemDistributor();
						rootStackItem.setContext(flow.getContext());
						rootStackItem.setPoint(point);
						rootStackItem.setNetwork(network);
						rootStackItem.setDistributor(distributor);
						flow.getStack().push(rootStackItem);
						initStack(flow.getContext(), flow.getStack(), network);
						initLineStack(flow.getContext(), flow.getStack(),null,null, network.getLineId(),network.getSuperLineId());
					}
				}).doOnNext(new Consumer<RxjavaCommitFlow>() {
			@Override
			public void accept(RxjavaCommitFlow flow) throws Exception {
				if(flow.isFlowBreaked()){
					return;
				}
				while (!flow.getStack().empty()){
					StackItem stackItem = flow.getStack().pop();
					int tryCount = 0;
					do{
						stackItem.setBroken(false);
						runStack(flow.getStack(),stackItem);
					}while (!stackItem.isFinished() && ++tryCount < 3);
					if(!stackItem.isFinished()){
						flow.setFlowBreaked(true);
						flow.setMsg(stackItem.getMsg());
						return;
					}
				}
				flow.setFlowFinished(true);
			}
		}).observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new Consumer<RxjavaCommitFlow>() {
					@Override
					public void accept(RxjavaCommitFlow flow) throws Exception {
						if(flow.isFlowFinished()){
							if(null != listener){
								listener.onFinish();
							}
							return;
						}
						if(flow.isFlowBreaked()){
							if(null != listener){
								listener.onError(flow.getMsg());
							}
						}
					}
				}).subscribe();
	}

}
