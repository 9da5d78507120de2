/*
 * Serves two roles behind one class: as a method-call handler it answers the text-processing query
 * with the activities that accept plain text, and as a store function it groups metadata rows from
 * a cursor into the target map. The constructor's target is cast to a PluginCallbackHandler or to
 * a Map depending on which method runs, so the caller must pass the object that matches the method
 * it will use.
 */
package adapters;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import app.handlers.PluginCallbackHandler;
import channels.InvocationHandler;
import channels.MethodInvocation;
import eventstore.MetadataEntry;
import eventstore.StoreFunction;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import results.ResultCallback;

/**
 * Kind 21 handles flutter/processtext calls for a kind-0 owner. Kind 24 reads event_metadata rows
 * (event_id, name, value) into the target map, keyed by Long event id.
 */
public final class CallbackAdapter implements InvocationHandler, StoreFunction {
    public final int kind;
    private final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onMethodCall(MethodInvocation call, ResultCallback result) {
        if (!"ProcessText.queryTextActions".equals(call.method)) {
            result.onError(new UnsupportedOperationException("Not implemented: " + call.method));
            return;
        }
        // The owner's primary field must hold the PackageManager, and the query below passes flags
        // 0.
        PackageManager packageManager = (PackageManager) ((PluginCallbackHandler) target).primary;
        Intent intent = new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain");
        Map actions = new HashMap();
        for (ResolveInfo info : packageManager.queryIntentActivities(intent, 0)) {
            // Each activity's class name keys its label, so two activities with the same class
            // name keep only the last label.
            actions.put(info.activityInfo.name, info.loadLabel(packageManager).toString());
        }
        result.onSuccess(actions);
    }

    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        Map metadataById = (Map) target;
        while (cursor.moveToNext()) {
            // computeIfAbsent boxes the column-0 id as a Long, and the LinkedHashSet keeps each
            // id's entries in row order.
            Set entries = (Set) metadataById.computeIfAbsent(cursor.getLong(0), id -> new LinkedHashSet());
            entries.add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
        }
        // Always returns null, because the results go into the target map.
        return null;
    }
}
