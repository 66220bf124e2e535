/*
 * Casts its two stored objects to the types that the running callback expects. In apply, it reads
 * event rows and their metadata rows from one SQLiteDatabase and returns the merged list. In c, it
 * starts AdmobConsentManager consent gathering. In d, it reports each entry of a map to the
 * uploader's i field.
 */
package com.example.earthepisode.AdsClasses;

import a6.u_2;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import t5.j;
import t5.s_2;

import z5.p;

// Shared holder for three callbacks; the meaning of both captured values depends on which callback runs.
public final class EventQueryCallback implements v8.c_2.b_2, b6.b_2.a_2, u_2.a_2 {
    public final Object target;
    public final Object argument;

    public EventQueryCallback(Object target, Object argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object apply(Object obj) {
        u_2 store = (u_2) this.target;
        s_2 eventContext = (s_2) this.argument;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        a6.e_2 config = store.z;
        // The first query uses the context's own d() value, and config.c() sets the batch limit
        // shared by all the queries below.
        ArrayList events = store.t(database, eventContext, config.c());
        // Fill the remaining batch with events of the other priorities
        for (q5.e_2 priority : q5.e_2.values()) {
            if (priority != eventContext.d()) {
                // The limit shrinks as rows are added. For example, with c() at 100 and 60 rows
                // from the first query, the next value queries up to 40; if that returns 40,
                // remaining becomes 0 and the loop stops.
                int remaining = config.c() - events.size();
                if (remaining <= 0) break;
                j.a_2 builder = s_2.a();
                builder.b(eventContext.b());
                builder.c(priority);
                builder.b = eventContext.c();
                events.addAll(store.t(database, builder.a(), remaining));
            }
        }
        HashMap map = new HashMap();
        // This builds the IN list from each event's b() value, with commas only between items. For
        // example, ids 3 and 7 give "event_id IN (3,7)".
        StringBuilder selection = new StringBuilder("event_id IN (");
        for (int index = 0; index < events.size(); index++) {
            selection.append(((a6.i_2) events.get(index)).b());
            if (index < events.size() - 1) {
                selection.append(',');
            }
        }
        selection.append(')');
        u_2.A(database.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(), null, null, null, null), new z5.h_2(map));
        // Only events that have metadata rows are rebuilt; each name and value pair is added to a
        // copy made through i(), and the list entry is then replaced in place with a new a6.b_2
        // that keeps the original b() and c().
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            a6.i_2 event = (a6.i_2) listIterator.next();
            if (map.containsKey(event.b())) {
                t5.h_2.a_2 eventBuilder = event.a().i();
                for (u_2.b_2 metadata : (Set<u_2.b_2>) map.get(event.b())) {
                    eventBuilder.a(metadata.a, metadata.b);
                }
                listIterator.set(new a6.b_2(event.b(), event.c(), eventBuilder.b()));
            }
        }
        return events;
    }

    @Override
    public final void c() {
        // Here target must be an Activity and argument a ConsentGatheringListener, or the casts
        // throw ClassCastException.
        AdmobConsentManager.startConsentGathering((Activity) this.target, (AdmobConsentManager.ConsentGatheringListener) this.argument);
    }

    @Override
    public final Object d() {
        p uploader = (p) this.target;
        Map map = (Map) this.argument;
        // Each key must be a String and each value an Integer; every entry is passed on with
        // INVALID_PAYLOD, and the method always returns null.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            uploader.i.d(((Integer) entry.getValue()).intValue(), w5.c_2.a_2.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }
}
