// Stand-in for the Tealium Android SDK (com.tealium:library 5.x), which no registry serves:
// only the members this app calls, worked out from its callers.
package com.tealium.library;

import android.app.Application;
import android.content.Context;

import com.tealium.internal.tagbridge.RemoteCommand;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * One named Tealium instance: keeps every event and view it is sent, together with its data
 * sources, and runs the remote commands registered on it.
 */
public final class Tealium {

    private static final Map<String, Tealium> instances = new HashMap<>();

    private final Config config;
    private final DataSources dataSources;
    private final Map<String, RemoteCommand> remoteCommands = new LinkedHashMap<>();
    private final List<Map<String, Object>> dispatches = Collections.synchronizedList(new ArrayList<>());

    private Tealium(String instanceName, Config config) {
        this.config = config;
        this.dataSources = new DataSources(config.getApplication().getSharedPreferences(
                "tealium.datasources." + instanceName, Context.MODE_PRIVATE));
    }

    /**
     * Creates the instance under the given name, replacing any earlier one of that name.
     */
    public static synchronized Tealium createInstance(String instanceName, Config config) {
        Tealium tealium = new Tealium(instanceName, config);
        instances.put(instanceName, tealium);
        return tealium;
    }

    /**
     * The instance created under the given name, or null when there is none.
     */
    public static synchronized Tealium getInstance(String instanceName) {
        return instances.get(instanceName);
    }

    public DataSources getDataSources() {
        return dataSources;
    }

    public void trackEvent(String eventName, Map<String, ?> data) {
        dispatch("link", "tealium_event", eventName, data);
    }

    public void trackView(String viewName, Map<String, ?> data) {
        dispatch("view", "screen_title", viewName, data);
    }

    /**
     * Each dispatch holds the persistent and volatile data sources, then the call's own data, then
     * its type and name.
     */
    private void dispatch(String callType, String nameKey, String name, Map<String, ?> data) {
        Map<String, Object> dispatch = new LinkedHashMap<>(dataSources.getPersistentDataSources().getAll());
        dispatch.putAll(dataSources.getVolatileDataSources());
        if (data != null) {
            dispatch.putAll(data);
        }
        dispatch.put("tealium_account", config.getAccountName());
        dispatch.put("tealium_profile", config.getProfileName());
        dispatch.put("tealium_environment", config.getEnvironmentName());
        if (config.getDatasourceId() != null) {
            dispatch.put("tealium_datasource", config.getDatasourceId());
        }
        dispatch.put("call_type", callType);
        dispatch.put(nameKey, name);
        // Here the dispatch is only kept in memory, while the Tealium library sends each dispatch
        // on to Tealium's collection servers.
        dispatches.add(dispatch);
    }

    /**
     * Everything tracked so far, oldest first.
     */
    public List<Map<String, Object>> getDispatches() {
        synchronized (dispatches) {
            return new ArrayList<>(dispatches);
        }
    }

    public synchronized void addRemoteCommand(RemoteCommand command) {
        remoteCommands.put(command.getCommandName(), command);
    }

    public synchronized void removeRemoteCommand(RemoteCommand command) {
        remoteCommands.remove(command.getCommandName());
    }

    /**
     * Runs the command registered under commandId with the given payload, as the tag management
     * side asks; returns null when no such command is registered.
     */
    public RemoteCommand.Response runRemoteCommand(String commandId, JSONObject payload) {
        RemoteCommand command;
        synchronized (this) {
            command = remoteCommands.get(commandId);
        }
        return command == null ? null : command.invoke(new RemoteCommand.Request(commandId, payload));
    }

    /**
     * Account, profile and environment of one instance, plus an optional data source id.
     */
    public static final class Config {

        private final Application application;
        private final String accountName;
        private final String profileName;
        private final String environmentName;
        private String datasourceId;

        private Config(Application application, String accountName, String profileName, String environmentName) {
            this.application = application;
            this.accountName = accountName;
            this.profileName = profileName;
            this.environmentName = environmentName;
        }

        public static Config create(Application application, String accountName, String profileName, String environmentName) {
            return new Config(application, accountName, profileName, environmentName);
        }

        public Application getApplication() {
            return application;
        }

        public String getAccountName() {
            return accountName;
        }

        public String getProfileName() {
            return profileName;
        }

        public String getEnvironmentName() {
            return environmentName;
        }

        public String getDatasourceId() {
            return datasourceId;
        }

        public Config setDatasourceId(String datasourceId) {
            this.datasourceId = datasourceId;
            return this;
        }
    }
}
