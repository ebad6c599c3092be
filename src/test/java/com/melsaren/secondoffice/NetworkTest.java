/*
 * Sends real Retrofit and RxJava calls through BaseRequest's API service and checks which
 * BaseObserver or BaseObserver1 callback each outcome reaches. The outcomes are a success, a code
 * refusal from the server, a refused connection, a timeout and a replaced login session. A final
 * test sends connectivity broadcasts and checks the NetworkEvent posted on the default EventBus.
 * Every callback and event appends a short string to seen, so the assertions compare those strings
 * in order. call subscribes on the io scheduler, observes on the main thread and waits until
 * something arrives.
 */
package com.melsaren.secondoffice;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.melsaren.secondoffice.config.ApiUrls;
import com.melsaren.secondoffice.mode.Setting;
import com.melsaren.secondoffice.network.NetworkEvent;
import com.melsaren.secondoffice.okhttputils.BaseObserver;
import com.melsaren.secondoffice.okhttputils.BaseObserver1;
import com.melsaren.secondoffice.okhttputils.BaseRequest;
import com.melsaren.secondoffice.okhttputils.BaseResponse;
import com.melsaren.secondoffice.util.UserPreferences;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** One Retrofit + RxJava call through BaseRequest and BaseObserver: success, refusal, transport failure. */
public class NetworkTest extends AppTest {

    /**
     * Holds one entry per callback or event, in arrival order. Tests remove entry 0 after each
     * call so that the next call's wait starts from an empty list.
     */
    private final List<String> seen = new ArrayList<>();
    /**
     * Holds the payload of the last success, cast by the test to the type it expects.
     */
    private Object data;

    private <T> void call(Observable<BaseResponse<T>> observable) {
        Context context = RuntimeEnvironment.getApplication();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<T>(context) {
                    @Override
                    public void onSuccess(BaseResponse<T> t) {
                        data = t.getData();
                        seen.add("success");
                    }

                    @Override
                    public void onCodeError(String info) {
                        seen.add("code " + info);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        seen.add("failure " + errorMsg);
                    }
                });
        // The waitFor result is not checked. A call that never calls back shows up when the
        // following remove(0) finds nothing.
        waitFor(() -> !seen.isEmpty());
    }

    @Test
    public void successRefusalAndFailureReachTheirCallbacks() throws Exception {
        BaseRequest request = BaseRequest.getInstance(RuntimeEnvironment.getApplication());
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "214");
        params.put("level", "12");
        // Fetching the settings with id 214 and level 12 succeeds, and the payload is a Setting
        // whose official name is checked.
        call(request.getApiService(ApiUrls.PUBLIC_URL).getSetting(params));
        assertEquals("success", seen.remove(0));
        assertEquals("计算机二级助手", ((Setting) data).getOfficialName());

        // A blank feedback body gets through the transport but is refused by the server, so the
        // message reaches onCodeError.
        call(request.getApiService(ApiUrls.PUBLIC_URL).postFeedback(BaseRequest.toJson("{\"feedback\":\" \"}")));
        assertEquals("code 反馈内容不能为空", seen.remove(0));

        int closed;
        // The socket is closed at once, so nothing listens on its port and the connection is
        // refused. That is a transport failure with the generic network message.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        call(request.getApiService("http://127.0.0.1:" + closed + "/public/").getSetting(params));
        assertEquals("failure 网络连接失败，请检查网络", seen.remove(0));
    }

    @Test
    public void aTimedOutCallReachesOnFailure() throws Exception {
        // This socket stays open but never accepts or answers, so the calls hang until the client
        // times out. Both calls must fail before try-with-resources closes it.
        try (ServerSocket silent = new ServerSocket(0)) {
            HashMap<String, String> params = new HashMap<>();
            BaseRequest request = BaseRequest.getInstance(RuntimeEnvironment.getApplication());
            request.getApiService("http://127.0.0.1:" + silent.getLocalPort() + "/public/").getSetting(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver1<Setting>(RuntimeEnvironment.getApplication()) {
                        @Override
                        public void onSuccess(BaseResponse<Setting> t) {
                            seen.add("success");
                        }

                        @Override
                        public void onCodeError(String info) {
                            seen.add("code " + info);
                        }

                        @Override
                        public void onCodeError(String info, int code) {
                            seen.add("code " + info);
                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) {
                            seen.add("failure " + errorMsg);
                        }
                    });
            // This second call goes through BaseObserver via call, whose own wait returns after
            // the first failure arrives. The explicit wait below then holds out for both.
            call(request.getApiService("http://127.0.0.1:" + silent.getLocalPort() + "/public/").getSetting(params));
            waitFor(() -> seen.size() == 2);
        }
        assertEquals(List.of("failure 网络连接失败，请检查网络", "failure 网络连接失败，请检查网络"), seen);
    }

    @Test
    public void aCallOfAReplacedSessionStillGetsItsAnswer() {
        Context context = RuntimeEnvironment.getApplication();
        BaseRequest request = BaseRequest.getInstance(context);
        String code = "{\"code\":\"replaced-session\"}";
        // toBlocking runs the login on this thread, and the token of the first session is stored.
        UserPreferences.setToken(request.getApiService(ApiUrls.USER_URL).loginWechat(BaseRequest.toJson(code))
                .toBlocking().first().getData().getToken(), context);
        // Logging in again with the same code replaces the stored session on the server, so
        // getUserInfo with the old token comes back as a refusal and not a success.
        request.getApiService(ApiUrls.USER_URL).loginWechat(BaseRequest.toJson(code)).toBlocking().first();
        call(request.getApiService(ApiUrls.USER_URL).getUserInfo());
        assertEquals(List.of("code 账号已在其他设备登录"), seen);
    }

    @Subscribe
    public void onNetwork(NetworkEvent event) {
        // Called only while the test instance is registered on the default EventBus. It records
        // the connected flag and the message of each event.
        seen.add(event.isConnected() + " " + event.getMessage());
    }

    /** A network as the system describes it, type name included. */
    private static NetworkInfo network(int type, String name, boolean connected) {
        // Builds the NetworkInfo with subtype 0 and marks it available. It is connected only when
        // asked.
        NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, connected);
        // The type name is set by reflection, and the expected message starts with it, as in WIFI
        // followed by the connected text.
        ReflectionHelpers.setField(info, "mTypeName", name);
        return info;
    }

    @Test
    public void aConnectivityChangeReportsTheConnectedNetworkOrNone() {
        Context context = RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(this);
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).clearAllNetworks();
        // A disconnected mobile network and a connected Wi-Fi network are added, so the broadcast
        // reports only the Wi-Fi network.
        shadowOf(manager).addNetwork(ShadowNetwork.newInstance(1), network(ConnectivityManager.TYPE_MOBILE, "MOBILE", false));
        shadowOf(manager).addNetwork(ShadowNetwork.newInstance(2), network(ConnectivityManager.TYPE_WIFI, "WIFI", true));
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> !seen.isEmpty());
        assertEquals(List.of("true WIFI已连接"), seen);

        seen.clear();
        // With every network removed, the same broadcast reports no connection and the no-network
        // message.
        shadowOf(manager).clearAllNetworks();
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> !seen.isEmpty());
        assertEquals(List.of("false 无网络"), seen);
    }
}
