/*
 * Holds app-wide state that is set up in onCreate: the user loaded from local storage and its
 * token, a Volley request queue, the image loader setup, and one DisplayImageOptions shared by the
 * list adapters. Adapters reach this state through getInstance, which returns the object onCreate
 * stored, so its fields are ready only after onCreate has run. setUser saves the user locally
 * before keeping it. startDataService and stopDataService each build an explicit Intent for
 * DataService.
 */
package com.eldelio;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.example.xuemeiplayer.R;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.eldelio.model.User;
import com.eldelio.service.DataService;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Process-wide state: the Volley queue, login token, network state, current user and the shared
 * image display options used by the adapters.
 */
public class MyApplication extends Application {
	private static String TAG = "MyApplication";
	/**
	 * Set to the running application in onCreate; getInstance hands it out.
	 */
	private static MyApplication instance = null;
	private RequestQueue requestQueue;
	/**
	 * Read from the stored user in onCreate and replaced through setToken; setToken changes
	 * neither the user object nor local storage.
	 */
	private String token;
	/**
	 * Starts at 0, which hasNetwork counts as connected; only the value 2 means no network.
	 */
	private int netState;
	private User user;
	private DisplayImageOptions displayImageOptions;
	/**
	 * Finds this process's name by matching its pid against the running app process list, and
	 * returns null when no entry matches.
	 */
	public static String getProcessName(Context cxt) {
	    int pid = android.os.Process.myPid();
	    ActivityManager activityManager = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
	    List<RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
	    for (RunningAppProcessInfo procInfo : runningAppProcesses) {
	        if (procInfo.pid == pid) {
	            return procInfo.processName;
	        }
	    }
	    return null;
	}
	
	/**
	 * 初始化ImageLoader
	 */
	private void initImageLoader(Context context) {
		 File cacheDir = StorageUtils.getOwnCacheDirectory(context,
		 "xuemeiplayer/imageloader/Cache");
		 // The builder ignores its disk cache size, count and name settings below once it is given a
		 // cache, so the cache carries them: the least recently used images go past 100mb or 200 files.
		 DiskCache diskCache;
		 // LruDiskCache's constructor can throw IOException; the fallback keeps the same directory
		 // but drops both the 100mb and the 200-file limits.
		 try {
			 diskCache = new LruDiskCache(cacheDir, null, new Md5FileNameGenerator(), 100 * 1024 * 1024, 200);
		 } catch (IOException e) {
			 diskCache = new UnlimitedDiskCache(cacheDir);
		 }

		// Uses three loader threads at NORM_PRIORITY - 2 (5 - 2 = 3), below normal priority.
		// WeakMemoryCache keeps decoded bitmaps only through weak references, so the garbage
		// collector may drop them. LIFO serves the newest request first, so images for rows just
		// scrolled into view load before ones already scrolled past.
		ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(
				context)
				.memoryCache(new WeakMemoryCache())
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.threadPoolSize(3)
				.denyCacheImageMultipleSizesInMemory() // 当同一个Uri获取不同大小的图片，缓存到内存时，只缓存一个。默认会缓存多个不同的大小的相同图片
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.diskCacheSize(100 * 1024 * 1024) // 100mb
				.diskCache(diskCache)
				.discCacheFileCount(200) // 最多缓存多少张图片
				.tasksProcessingOrder(QueueProcessingType.LIFO) // 设置加载队列处理方式
				.writeDebugLogs();
		// Every ImageLoader.displayImage call in the adapters depends on this init having run.
		ImageLoader.getInstance().init(config.build());
	}
	public static MyApplication getInstance() {
		if (instance == null)
			instance = new MyApplication();
		return instance;
	}
	/**
	 * 初始化displayImageOptions，为显示图片的配置文件
	 */
	private void initDisplayImageOptions() {
		 // RGB_565 decodes at 2 bytes per pixel instead of ARGB_8888's 4 and has no alpha, so a
		 // 348x180 image takes 125280 bytes rather than 250560. FadeInBitmapDisplayer(0) fades
		 // over 0 ms, so images appear at once. resetViewBeforeLoading clears a recycled ImageView
		 // so the previous row's picture does not show while the new one loads.
		 displayImageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.mipmap.detail_pic_default) // 设置图片下载期间显示的图片
				.showImageForEmptyUri(R.mipmap.live_pic_default) // 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.mipmap.live_pic_default) // 设置图片加载或解码过程中发生错误显示的图片
				.resetViewBeforeLoading(true)
				.cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
				.cacheInMemory(true)	// 设置下载的图片是否缓存在内存中
				.imageScaleType(ImageScaleType.EXACTLY) // 设置图片以如何的编码方式显示
				.bitmapConfig(Bitmap.Config.RGB_565) // 设置图片的解码类型
				.considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
				.displayer(new FadeInBitmapDisplayer(0)) // 设置图片的显示类型，设置为渐显
				.build();// 构建完成
	}

	public String getToken() {
		return token;
	}
	public void setNetState(int netState) {
		this.netState = netState;
	}
	/**
	 * Writes the user to local storage first and then keeps it; a null user throws
	 * NullPointerException before the field changes.
	 */
	public void setUser(User user) {
		user.saveToLocal(this);
		this.user = user;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public RequestQueue getRequestQueue() {
		return requestQueue;
	}
	public int getNetState(){
		return netState;
	}
	/**
	 * False only while the network state is 2 (no network).
	 */
	public boolean hasNetwork(){
		return netState != 2;
	}
	public User getCurrentUser() {
		return user;
	}
	
	/**
	 * Sends an explicit start Intent to DataService; stopDataService stops the service with the
	 * same kind of Intent.
	 */
	public void startDataService(){
		Intent intent = new Intent(this, DataService.class);
		startService(intent);
	}
	
	public void stopDataService(){
		Intent intent = new Intent(this, DataService.class);
		stopService(intent);
	}
	
	public DisplayImageOptions getDisplayImageOptions() {
		return displayImageOptions;
	}	
	@Override
	public void onCreate() {
		// Order matters here: the user is loaded from local storage before its token is copied,
		// and instance is set so that getInstance returns this application. The display options
		// and image loader are set up here, before any activity's adapter can bind a row.
		super.onCreate();
		user = new User();
		user.loadFromLocal(this);
		token = user.getToken();
		instance = this;
		requestQueue = Volley.newRequestQueue(this);
		initDisplayImageOptions();
		initImageLoader(getApplicationContext());
		JPushInterface.init(this);
		if (getApplicationInfo().packageName.equals(getProcessName(getApplicationContext()))) {
		} else if ("io.rong.push".equals(getProcessName(getApplicationContext()))) {
		}
		
	}
}
