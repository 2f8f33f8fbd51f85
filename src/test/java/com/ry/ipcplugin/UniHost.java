package com.ry.ipcplugin;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.ui.action.AbsComponentData;
import io.dcloud.feature.uniapp.ui.component.AbsVContainer;
import io.dcloud.feature.uniapp.ui.component.UniComponent;
import io.dcloud.feature.uniapp.ui.component.UniComponentProp;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** Does the uni-app host's part and the page's, for the example and the tests. */
final class UniHost {

    final UniComponent<?> component;
    final View view;
    /** Every event that the page receives: {type, status, msg}. */
    final List<String[]> events = new CopyOnWriteArrayList<>();
    /**
     * Index of the first event that no await has looked at yet. It is shared by all awaits, so
     * each event is taken at most once.
     */
    private int mSeen;

    /** Reads the plugin's registration, creates the component named there and makes its host view. */
    UniHost(Context context, boolean print) throws Exception {
        // The path is relative, so the tests run from the module's root; only the first plugin of
        // the first native plugin entry is used.
        JSONObject plugin = JSON.parseObject(new String(Files.readAllBytes(
                Paths.get("src/main/assets/dcloud_uniplugins.json")), StandardCharsets.UTF_8))
                .getJSONArray("nativePlugins").getJSONObject(0).getJSONArray("plugins").getJSONObject(0);
        UniSDKInstance instance = new UniSDKInstance(context);
        instance.setEventListener((type, params) -> {
            // String.valueOf turns a missing status or msg into "null".
            String[] event = {type, String.valueOf(params.get("status")), String.valueOf(params.get("msg"))};
            events.add(event);
            if (print) System.out.println("event " + String.join(" ", event));
        });
        // The component is built through the constructor that takes the host's three arguments.
        component = (UniComponent<?>) Class.forName(plugin.getString("class"))
                .getConstructor(UniSDKInstance.class, AbsVContainer.class, AbsComponentData.class)
                .newInstance(instance, new AbsVContainer(), new AbsComponentData());
        // Makes the host view once; later calls return the same view.
        view = component.getHostView();
    }

    /** Applies a page attribute through the setter that carries its name. */
    void set(String name, String value) throws Exception {
        for (Method method : component.getClass().getMethods()) {
            UniComponentProp prop = method.getAnnotation(UniComponentProp.class);
            if (prop != null && prop.name().equals(name)) {
                // Only boolean setters get a converted value; the others get the string as it is.
                // The first annotated setter with the name wins.
                method.invoke(component, method.getParameterTypes()[0] == boolean.class ? Boolean.valueOf(value) : value);
                return;
            }
        }
        throw new NoSuchMethodException(name);
    }

    /** Calls a method as the page calls it from JS. */
    void call(String name, Object... args) throws Exception {
        for (Method method : component.getClass().getMethods()) {
            if (method.getName().equals(name) && method.isAnnotationPresent(UniJSMethod.class)) {
                // The arguments are passed as given; call("startRecord", (Object) null) passes one
                // null argument, whereas an uncast null would be taken as the whole argument
                // array.
                method.invoke(component, args);
                return;
            }
        }
        throw new NoSuchMethodException(name);
    }

    /** The next `status` event, after those already awaited, whose status is one of these. */
    String[] await(String... statuses) {
        // A one-element array, because the lambda cannot assign a local variable.
        String[][] found = new String[1][];
        waitFor(() -> {
            // Stops at the first match, so events after it stay for the next await.
            while (found[0] == null && mSeen < events.size()) {
                String[] event = events.get(mSeen++);
                // Only events of type "status" count.
                if (event[0].equals("status") && Arrays.asList(statuses).contains(event[1])) found[0] = event;
            }
            return found[0] != null;
        }, "a " + Arrays.toString(statuses) + " event");
        return found[0];
    }

    /** Runs the page's main looper until done holds, for five seconds at most. */
    void waitFor(BooleanSupplier done, String what) {
        // Five seconds, after which the failure reports how many events arrived.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no " + what + "; events: " + events.size());
            }
            // Runs what has been posted to the main looper.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static JSONObject options(Object... pairs) {
        JSONObject options = new JSONObject();
        // Arguments alternate key and value; an odd count throws ArrayIndexOutOfBoundsException,
        // and a key that is not a String throws ClassCastException.
        for (int i = 0; i < pairs.length; i += 2) options.put((String) pairs[i], pairs[i + 1]);
        return options;
    }
}
