package stubs.start;

import android.app.Activity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.dcloud.feature.sdk.DCUniMPSDK;

/**
 * The app's uni mini programs as the start command shows them (the runtime is the io.dcloud stand-in; no mini program
 * runs): each one the app opens, and each event the app sends one, is printed; the @mp step has the last one opened,
 * shown over the top screen, send the app an event (event:json) or call a registered native module
 * (Module.method(json;json), the callback last), and the app's answer is printed when the app gives it.
 */
public class MiniProgram {

    static int opensSeen;
    static final Map<DCUniMPSDK.UniMP, Integer> eventsSeen = new HashMap<>();

    /** Prints the mini programs opened and the events sent to them since the last call. */
    public static void inbox() {
        List<DCUniMPSDK.UniMP> opened = DCUniMPSDK.getInstance().opened;
        for (DCUniMPSDK.UniMP mp : opened.subList(opensSeen, opened.size())) {
            System.out.println("-- the app opens the mini program " + mp.appId + " at " + mp.configuration.path + " with " + mp.configuration.arguments);
        }
        opensSeen = opened.size();
        for (DCUniMPSDK.UniMP mp : opened) {
            for (Map.Entry<String, Object> event : mp.events.subList(eventsSeen.getOrDefault(mp, 0), mp.events.size())) {
                System.out.println("-- the app sends the mini program " + mp.appId + " the event " + event.getKey() + ": " + event.getValue());
            }
            eventsSeen.put(mp, mp.events.size());
        }
    }

    /** One @mp step: the last mini program opened (and still open) sends an event or calls a module; false if none is open. */
    public static boolean step(Activity activity, String call) {
        DCUniMPSDK sdk = DCUniMPSDK.getInstance();
        DCUniMPSDK.UniMP mp = null;
        for (DCUniMPSDK.UniMP opened : sdk.opened) if (opened.isRuning()) mp = opened;
        if (mp == null) {
            System.out.println("-- no mini program open to send " + call);
            return false;
        }
        String appId = mp.appId;
        int paren = call.indexOf('(');
        if (paren > 0 && call.endsWith(")") && call.substring(0, paren).contains(".")) {
            String module = call.substring(0, call.indexOf('.')), method = call.substring(call.indexOf('.') + 1, paren);
            String inside = call.substring(paren + 1, call.length() - 1);
            System.out.println("-- the mini program " + appId + " calls " + call);
            boolean sent;
            try {
                sent = sdk.callModule(appId, activity, module, method, inside.isEmpty() ? List.of() : Arrays.asList(inside.split(";")),
                        answer -> System.out.println("-- the app answers the mini program " + appId + "'s " + call + ": " + answer));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            if (!sent) System.out.println("-- the app has no module method " + module + "." + method + " for these arguments");
        } else {
            String event = call.contains(":") ? call.substring(0, call.indexOf(':')) : call;
            Object data = call.contains(":") ? com.alibaba.fastjson.JSON.parse(call.substring(call.indexOf(':') + 1)) : null;
            System.out.println("-- the mini program " + appId + " sends the app the event " + call);
            sdk.deliverEvent(appId, event, data,
                    answer -> System.out.println("-- the app answers the mini program " + appId + "'s " + event + ": " + answer));
        }
        return true;
    }
}
