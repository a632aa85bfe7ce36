/*
 * Merges values from a SharedPreferences-backed store into a preferences state, as a suspend step
 * taking the store and the current state. invoke builds a fresh instance for each call and runs it
 * at once, so no fields are shared between calls. The result is a new map holding every existing
 * state entry plus each allowed SharedPreferences entry whose key the state lacks.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class PreferencesSnapshotLambda extends SuspendArityLambda implements Function3 {
    public PreferenceStore preferences;
    public PreferencesState state;

    public PreferencesSnapshotLambda(int i, Continuation continuation2) {
        super(i, continuation2);
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PreferencesSnapshotLambda preferencesSnapshotLambda = new PreferencesSnapshotLambda(3, (Continuation) obj3);
        preferencesSnapshotLambda.preferences = (PreferenceStore) obj;
        preferencesSnapshotLambda.state = (PreferencesState) obj2;
        return preferencesSnapshotLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.checkResult(result);
        PreferenceStore preferenceStore = this.preferences;
        PreferencesState preferencesState = this.state;
        // Collects the names of keys already in the state; these take precedence over
        // SharedPreferences values below.
        Set setKeySet = preferencesState.asMap().keySet();
        // The list is presized from the key set's size.
        ArrayList arrayList = new ArrayList(ListUtils.collectionSizeOrDefault(setKeySet, 10));
        Iterator it = setKeySet.iterator();
        while (it.hasNext()) {
            arrayList.add(((PreferenceKey) it.next()).name);
        }
        Map<String, ?> map = preferenceStore.sharedPreferences.getAll();
        map.getClass();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry : map.entrySet()) {
            Set set = preferenceStore.keys;
            // A null key filter admits every SharedPreferences entry; otherwise only keys in the
            // filter are copied.
            if (!(set == null || set.contains((String) entry.getKey()))) {
                continue;
            } else {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        // Copies each entry, giving Set values a new LinkedHashSet so the result never holds the
        // set instances returned by getAll.
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(MapSizing.capacity(linkedHashMap.size()));
        Iterator it2 = linkedHashMap.entrySet().iterator();
        while (true) {
            boolean hasNext = it2.hasNext();
            if (!hasNext) {
                LinkedHashMap linkedHashMap3 = new LinkedHashMap();
                for (Object obj : linkedHashMap2.entrySet()) {
                    // Skips any name already present in the state: a key stored in both places
                    // keeps the state's value.
                    if (!arrayList.contains((String) ((Map.Entry) obj).getKey())) {
                        linkedHashMap3.put(((Map.Entry) obj).getKey(), ((Map.Entry) obj).getValue());
                    }
                }
                Map preferencesMap = preferencesState.asMap();
                Map copiedMap = new LinkedHashMap(preferencesMap);
                // Updates a copy of the current state map, wrapped with the flag false; the
                // returned map is wrapped with true.
                PreferencesMap updated = new PreferencesMap(copiedMap, false);
                for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap3.entrySet()) {
                    String str = (String) entry2.getKey();
                    Object value = entry2.getValue();
                    // Only Boolean, Float, Integer, Long, String and Set values are carried over;
                    // entries of any other type are silently skipped.
                    if (value instanceof Boolean) {
                        str.getClass();
                        updated.set(new PreferenceKey(str), value);
                    } else if (value instanceof Float) {
                        str.getClass();
                        updated.set(new PreferenceKey(str), value);
                    } else if (value instanceof Integer) {
                        str.getClass();
                        updated.set(new PreferenceKey(str), value);
                    } else if (value instanceof Long) {
                        str.getClass();
                        updated.set(new PreferenceKey(str), value);
                    } else if (value instanceof String) {
                        str.getClass();
                        updated.set(new PreferenceKey(str), value);
                    } else if (value instanceof Set) {
                        str.getClass();
                        updated.set(new PreferenceKey(str), (Set) value);
                    }
                }
                Map preferencesMap2 = updated.asMap();
                Map resultMap = new LinkedHashMap(preferencesMap2);
                // Returns a new copy of the updated map, so later changes to the working map
                // cannot reach the result.
                return new PreferencesMap(resultMap, true);
            }
            Map.Entry entry3 = (Map.Entry) it2.next();
            Object key2 = entry3.getKey();
            Object value2 = entry3.getValue();
            if (value2 instanceof Set) {
                value2 = new LinkedHashSet((Set) value2);
            }
            linkedHashMap2.put(key2, value2);
        }
    }
}
