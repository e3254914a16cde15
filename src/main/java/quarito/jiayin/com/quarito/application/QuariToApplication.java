/*
 * Application entry point that stores itself as a static instance and then starts the framework,
 * routing, push, speech synthesis and analytics, in that order. The framework config receives the
 * login and main activity classes plus the backend address from PubConstants. Routing registers
 * its tables through reflection before ARouter.init, so init already has them.
 */
package quarito.jiayin.com.quarito.application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.TtsMode;
import com.basic.framework.base.App;
import com.basic.framework.config.FrameworkConfig;

import cn.jpush.android.api.JPushInterface;
import quarito.jiayin.com.quarito.PubConstants;
import quarito.jiayin.com.quarito.specter.SpecterManager;
import quarito.jiayin.com.quarito.speech.BaiduSpeechConfig;
import quarito.jiayin.com.quarito.view.login.LoginActivity;
import quarito.jiayin.com.quarito.view.main.MainActivity;

import java.lang.reflect.Method;

public class QuariToApplication extends App {

    /**
     * Null until onCreate runs, so getInstance and direct readers such as
     * QuariToAppUtils.launchApp work only after Application.onCreate.
     */
    public static QuariToApplication quariToApplication;

    /**
     * 路由表：本应用的和ARouter自带的
     */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi"};

    public static QuariToApplication getInstance() {
        return quariToApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any init call, so code they trigger can already reach the instance.
        quariToApplication = this;
        // 首页和登录页不能滑动返回
        FrameworkConfig.init(this, new Class[]{LoginActivity.class, MainActivity.class}, PubConstants.CURRENT_ENVIRONMENT);
        initRouter();
        JPushInterface.init(this);
        initSpeech();
        SpecterManager.getInstance().init();
    }

    /**
     * ARouter找路由表要扫描dex或靠编译插件写入register调用，这里都没有，所以在init前按插件的方式注册
     */
    private void initRouter() {
        try {
            // setAccessible allows the call even when register is not public; invoke gets a null
            // receiver, so register must be static.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                register.invoke(null, table);
            }
        } catch (ReflectiveOperationException e) {
            // A missing method or a failed registration stops start-up with an unchecked exception
            // instead of leaving routing empty.
            throw new IllegalStateException(e);
        }
        // Must follow the registration loop so that init sees all three tables.
        ARouter.init(this);
    }

    private void initSpeech() {
        SpeechSynthesizer speechSynthesizer = SpeechSynthesizer.getInstance();
        speechSynthesizer.setContext(this);
        speechSynthesizer.setAppId(BaiduSpeechConfig.AppId);
        speechSynthesizer.setApiKey(BaiduSpeechConfig.AppKey, BaiduSpeechConfig.AppSecret);
        // Online mode uses the app id and the key pair set just above, so those calls must come
        // first.
        speechSynthesizer.initTts(TtsMode.ONLINE);
    }
}
