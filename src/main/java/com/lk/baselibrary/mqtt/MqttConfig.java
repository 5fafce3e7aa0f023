package com.lk.baselibrary.mqtt;

import com.lk.baselibrary.BuildConfig;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.LogUtil;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.net.URI;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * MQTT 推送连接. init connects (or re-subscribes) for the cached user; every message received is
 * handed to MqttEventbus.send. Topics, all QoS 1:
 * <ul>
 * <li>accounts/&lt;openid&gt; - messages for the user (accountMessage, chatGroupRemove, ...)</li>
 * <li>chatGroups/&lt;groupid&gt; - for the user's group and the group of every stored device
 * (chatGroupMessage, chatGroupDisband)</li>
 * <li>devices/&lt;imei&gt; - for every stored device (deviceNowLocation)</li>
 * </ul>
 * The broker is BuildConfig.MQTT_BORKER, or tcp://&lt;host of watch.server&gt;:&lt;port&gt; when the
 * system property "watch.server" is set (port from "watch.mqtt.port", else MQTT_BORKER's port).
 * All network work runs on one background thread; failures are only logged.
 */
public class MqttConfig {
    private static final String TAG = "MqttConfig";
    private static final int QOS = 1;

    private static MqttConfig instance;

    private final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "mqtt-config");
            // never keeps the process alive
            thread.setDaemon(true);
            return thread;
        }
    });
    private MqttAsyncClient client;
    private volatile MqttEventbus mqttEventbus;
    private DataCache cache;
    /**
     * Topics subscribed on the current connection.
     */
    private final Set<String> subscribed = new LinkedHashSet<>();

    private MqttConfig() {
    }

    public static synchronized MqttConfig getInstance() {
        if (instance == null) {
            instance = new MqttConfig();
        }
        return instance;
    }

    /**
     * Connects for the user in the cache, or, when already connected for that user, subscribes the
     * topics of devices added since. Does nothing without a cached user.
     */
    public void init(final DataCache cache) {
        final UserInfo user = cache.getUser();
        if (user == null || user.getOpenid() == null) {
            LogUtil.d(TAG, "init: no user");
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    connect(cache, user);
                } catch (Exception e) {
                    LogUtil.e(TAG, "mqtt连接失败：" + e);
                }
            }
        });
    }

    /**
     * Disconnects and forgets the connection (logout or a new login).
     */
    public void disconet() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                closeClient();
            }
        });
    }

    private void connect(DataCache cache, UserInfo user) throws MqttException {
        String clientId = "watch_android_" + user.getOpenid();
        if (client != null && !clientId.equals(client.getClientId())) {
            // another user logged in
            closeClient();
        }
        if (this.cache != cache) {
            // pushes are routed with the cache of the latest init
            this.cache = cache;
            mqttEventbus = new MqttEventbus(cache);
        }
        if (client == null) {
            client = new MqttAsyncClient(getBroker(), clientId, new MemoryPersistence());
            client.setCallback(new MqttCallbackExtended() {
                @Override
                public void connectComplete(boolean reconnect, String serverURI) {
                    LogUtil.d(TAG, "connectComplete reconnect=" + reconnect + " " + serverURI);
                    if (reconnect) {
                        // a clean session has no subscriptions after an automatic reconnect
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                resubscribe();
                            }
                        });
                    }
                }

                @Override
                public void connectionLost(Throwable cause) {
                    LogUtil.d(TAG, "connectionLost: " + cause);
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) {
                    String payload = new String(message.getPayload(), java.nio.charset.Charset.forName("UTF-8"));
                    LogUtil.d(TAG, "messageArrived " + topic + ": " + payload);
                    // An exception thrown here would make paho drop the connection.
                    try {
                        mqttEventbus.send(payload);
                    } catch (Exception e) {
                        LogUtil.e(TAG, "处理推送失败：" + e);
                    }
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                }
            });
        }
        if (!client.isConnected()) {
            MqttConnectOptions options = new MqttConnectOptions();
            // the subscriptions are made again after every connect
            options.setCleanSession(true);
            options.setAutomaticReconnect(true);
            options.setConnectionTimeout(10);
            options.setKeepAliveInterval(60);
            client.connect(options).waitForCompletion();
            subscribed.clear();
            MyApplication.setMqttInit(true);
            LogUtil.d(TAG, "mqtt已连接：" + client.getServerURI());
        }
        for (String topic : getTopics(user)) {
            if (!subscribed.contains(topic)) {
                client.subscribe(topic, QOS).waitForCompletion();
                subscribed.add(topic);
                LogUtil.d(TAG, "subscribe " + topic);
            }
        }
    }

    private void resubscribe() {
        if (client == null) {
            return;
        }
        for (String topic : subscribed) {
            try {
                client.subscribe(topic, QOS).waitForCompletion();
            } catch (MqttException e) {
                LogUtil.e(TAG, "subscribe " + topic + " 失败：" + e);
            }
        }
    }

    private Set<String> getTopics(UserInfo user) {
        Set<String> topics = new LinkedHashSet<>();
        topics.add("accounts/" + user.getOpenid());
        if (user.getGroupid() != null && user.getGroupid().length() > 0) {
            topics.add("chatGroups/" + user.getGroupid());
        }
        List<DeviceInfo> devices = GreenDaoManager.getInstance().getSession().getDeviceInfoDao().loadAll();
        for (DeviceInfo device : devices) {
            if (device.getGroupid() != null && device.getGroupid().length() > 0) {
                topics.add("chatGroups/" + device.getGroupid());
            }
            if (device.getImei() != null && device.getImei().length() > 0) {
                topics.add("devices/" + device.getImei());
            }
        }
        return topics;
    }

    private void closeClient() {
        if (client != null) {
            try {
                if (client.isConnected()) {
                    client.disconnect().waitForCompletion();
                }
            } catch (MqttException e) {
                LogUtil.e(TAG, "mqtt断开失败：" + e);
                try {
                    client.disconnectForcibly();
                } catch (MqttException e2) {
                    LogUtil.e(TAG, "mqtt断开失败：" + e2);
                }
            }
            try {
                client.close();
            } catch (MqttException e) {
                LogUtil.e(TAG, "mqtt断开失败：" + e);
            }
            client = null;
        }
        subscribed.clear();
        MyApplication.setMqttInit(false);
    }

    /**
     * tcp://host:port of the broker, see the class comment.
     */
    static String getBroker() {
        String server = System.getProperty(BaseUrl.SERVER_PROPERTY);
        if (server == null) {
            return BuildConfig.MQTT_BORKER;
        }
        String host = URI.create(server).getHost();
        String port = System.getProperty("watch.mqtt.port");
        if (port == null) {
            port = String.valueOf(URI.create(BuildConfig.MQTT_BORKER).getPort());
        }
        return "tcp://" + host + ":" + port;
    }
}
