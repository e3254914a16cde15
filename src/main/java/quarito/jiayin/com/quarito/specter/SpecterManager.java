/*
 * Sends analytics events to the Specter SDK through one shared instance. getInstance creates the
 * singleton lazily under a class lock. init builds the SDK client from the application context and
 * the configured app key. Each doEvent call tracks an event name, with or without JSON properties.
 */
package quarito.jiayin.com.quarito.specter;

import com.specter.codeless.mpmetrics.SpecterAPI;

import quarito.jiayin.com.quarito.PubConstants;
import quarito.jiayin.com.quarito.application.QuariToApplication;

import org.json.JSONObject;

public class SpecterManager {

    private static SpecterManager specterManager = null;

    private SpecterAPI specterAPI;

    private SpecterManager(){}

    public static SpecterManager getInstance(){
        synchronized (SpecterManager.class){
            if(specterManager == null){
                specterManager = new SpecterManager();
            }
            return specterManager;
        }
    }

    public void init(){
        //init the specter sdk.
        specterAPI = SpecterAPI.getInstance(QuariToApplication.quariToApplication, PubConstants.CURRENT_SPECTER_APP_KEY, "", false, true);
    }

    //send simpe event.
    public void doEvent(String event){
        // The client is built here if init was not called first, so tracking works whichever call
        // comes first.
        if(specterAPI == null){
            specterAPI = SpecterAPI.getInstance(QuariToApplication.quariToApplication, PubConstants.CURRENT_SPECTER_APP_KEY, "", false, true);
        }
        specterAPI.track(event);
    }

    //send event with jsonobject.
    public void doEvent(String event , JSONObject jsonObj){
        if(specterAPI == null){
            specterAPI = SpecterAPI.getInstance(QuariToApplication.quariToApplication, PubConstants.CURRENT_SPECTER_APP_KEY, "", false, true);
        }
        specterAPI.track(event, jsonObj);
    }

}
