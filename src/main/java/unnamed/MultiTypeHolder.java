/*
 * Holds one role-dependent value behind an int kind tag, so a single class can serve many small
 * roles. These include logging profile-install results, a Room migration registry, a list that
 * spreads collections into itself, a work-constraint check, a typed key-value builder, protobuf
 * group writing, keyboard and focus helpers, and window-insets control chosen by SDK level. The
 * constructor that runs decides both kind and the runtime type of value. Every method casts value
 * to the type it needs, so each method fits only the instances whose constructor stored that type.
 * resolve and get switch on kind; the other methods rely on the caller having picked a matching
 * instance.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.work.impl.model.WorkSpec;

import j$.util.concurrent.ConcurrentHashMap;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.videolan.libvlc.MediaPlayer;

public class MultiTypeHolder implements DatabaseOpener, Resolver, ResultReporter, ValueCollector, Provider, FocusHost, MessageSink {
    /**
     * Set once by each constructor; resolve and get branch on it, and the byte-marker constructor
     * also uses it to pick value's initial type.
     */
    public final int kind;
    /**
     * The one shared slot whose type depends on the constructor, such as an ArrayList,
     * LinkedHashMap, HashMap, View, SqliteHelper, CodedOutput or a list of constraint matchers.
     */
    public Object value;
    /**
     * The fallback message-info factory used when the reflective lookup in the byte-marker
     * constructor fails.
     */
    public static final ProtoFactory defaultFactory = new ProtoFactory(1);
    public static final DefaultProvider fallbackProvider = new DefaultProvider();

    /**
     * The marker byte is not read; it only sets this overload apart from MultiTypeHolder(int) and
     * MultiTypeHolder(Object, int). i2 becomes kind and chooses the initial value; kind 27 leaves
     * value null.
     */
    public MultiTypeHolder(byte marker, int i2) {
        this.kind = i2;
        switch (i2) {
            case 4:
                this.value = new AtomicInteger(0);
                return;
            case 7:
                this.value = new HashMap<>();
                return;
            case 8:
                this.value = ViewModelFactory.forLooper(Looper.getMainLooper());
                return;
            case 9:
                // A concurrent map starting with room for 16 entries.
                this.value = new ConcurrentHashMap<>(16);
                return;
            case 13:
                this.value = null;
                return;
            case 20:
                this.value = new LinkedHashMap<>();
                return;
            case 27:
                return;
            // Any kind not listed above builds a composite message-info factory.
            default: {
                SchemaRegistry registry = SchemaRegistry.instance;
                InfoFactory infoFactory;
                try {
                    // Uses the descriptor-based factory when it is available, else the built-in one
                    infoFactory = (InfoFactory) Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory")
                            .getDeclaredMethod("getInstance", (Class<?>[]) null).invoke(null, (Object[]) null);
                } catch (Exception exception) {
                    // Any failure of the reflective lookup, such as the class not being present or
                    // the method not being reachable, falls back to the built-in factory.
                    infoFactory = defaultFactory;
                }
                // ProtoFactory.instance comes first in the array, and the looked-up or fallback
                // factory second.
                InfoFactory[] factories = {ProtoFactory.instance, infoFactory};
                CompositeInfoFactory compositeInfoFactory = new CompositeInfoFactory();
                compositeInfoFactory.factories = factories;
                Charset charset = Defaults.UTF_8;
                this.value = compositeInfoFactory;
                return;
            }
        }
    }

    @Override
    public RoomDatabaseHolder openDatabase(String str) {
        // Only a null check on the name; a null name throws NullPointerException here.
        str.getClass();
        // Needs an instance built by the SqliteHelper constructor (kind 25). It wraps that
        // helper's writable database in a new FrameworkDatabase on each call.
        return new FrameworkDatabase(((SqliteHelper) this.value).getWritableDatabase());
    }

    @Override
    public Object resolve(List list) {
        switch (this.kind) {
            case 11:
                ((ActivityHolder) this.value).requireActivity();
                throw null;
            default:
                // For every kind but 11, value is returned as a ProviderHolder, so a value of
                // another type fails with ClassCastException.
                return (ProviderHolder) this.value;
        }
    }

    /**
     * Kind 24: an ArrayList with initial capacity i2, which addItem and spreadAll fill.
     */
    public MultiTypeHolder(int i2) {
        this.kind = 24;
        this.value = new ArrayList<>(i2);
    }

    @Override
    public void logCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void reportResult(int i2, Object obj) {
        // Maps a result code to a label, logs it, then stores the code on the
        // ProfileInstallReceiver held in value.
        String str;
        switch (i2) {
            case 0:
                str = "";
                break;
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            // Code 9 shares the default branch, so it and any unknown code log an empty message,
            // just as code 0 does.
            default:
                str = "";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Only codes 6, 7 and 8 log at error level with obj as the Throwable, so in those cases
        // obj must be a Throwable or null. For example, code 7 logs "RESULT_IO_EXCEPTION" with
        // that throwable, while code 1 logs "RESULT_INSTALL_SUCCESS" at debug level and ignores
        // obj.
        if (i2 == 6 || i2 == 7 || i2 == 8) {
            Log.e("ProfileInstaller", str, (Throwable) obj);
        } else {
            Log.d("ProfileInstaller", str);
        }
        ((ProfileInstallReceiver) this.value).setResultCode(i2);
    }

    public void addItem(Object obj) {
        ((ArrayList) this.value).add(obj);
    }

    /**
     * The registry is keyed by start version, and each key holds a TreeMap keyed by end version.
     * Migrations 1→2 and 1→3 share the map under key 1, ordered by 2 then 3. Adding 1→2 a second
     * time logs a warning and replaces the earlier one.
     */
    public void addMigration(Migration migration) {
        migration.getClass();
        int i2 = migration.startVersion;
        int i3 = migration.endVersion;
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.value;
        Object obj = linkedHashMap.get(Integer.valueOf(i2));
        if (obj == null) {
            obj = new TreeMap();
            linkedHashMap.put(Integer.valueOf(i2), obj);
        }
        TreeMap treeMap = (TreeMap) obj;
        if (treeMap.containsKey(Integer.valueOf(i3))) {
            Log.w("ROOM", "Overriding migration " + treeMap.get(Integer.valueOf(i3)) + " with " + migration);
        }
        treeMap.put(Integer.valueOf(i3), migration);
    }

    /**
     * A null argument does nothing. The Collection check comes before the Iterable one, so
     * collections take the bulk addAll path. An Iterator is drained and so is used up. Any other
     * type throws UnsupportedOperationException.
     */
    public void spreadAll(Object obj) {
        ArrayList arrayList = (ArrayList) this.value;
        if (obj != null) {
            if (obj instanceof Object[]) {
                Object[] objArr = (Object[]) obj;
                // An empty array returns without touching the list; otherwise capacity grows once
                // before the elements are appended in order.
                if (objArr.length > 0) {
                    arrayList.ensureCapacity(arrayList.size() + objArr.length);
                    Collections.addAll(arrayList, objArr);
                    return;
                }
                return;
            }
            if (obj instanceof Collection) {
                arrayList.addAll((Collection) obj);
                return;
            }
            if (obj instanceof Iterable) {
                Iterator it = ((Iterable) obj).iterator();
                while (it.hasNext()) {
                    arrayList.add(it.next());
                }
                return;
            }
            if (!(obj instanceof Iterator)) {
                throw new UnsupportedOperationException("Don't know how to spread ".concat(obj.getClass().toString()));
            }
            Iterator it2 = (Iterator) obj;
            while (it2.hasNext()) {
                arrayList.add(it2.next());
            }
        }
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 6:
                // For kind 6, value is another MultiTypeHolder whose own value is the Context;
                // each call builds a new HelperFactory.
                return new HelperFactory((Context) ((MultiTypeHolder) this.value).value, new DefaultProvider(), new SharedHelper(27), 4);
            default:
                return this.value;
        }
    }

    /**
     * Returns true only when no matcher both applies to the spec and reports isSatisfied at its
     * time provider's current time. Any matchers that do are logged with the work id, and an empty
     * matcher list gives true.
     */
    public boolean allConstraintsMet(WorkSpec workSpec) {
        ArrayList arrayList = new ArrayList();
        for (Object obj : (List) this.value) {
            WorkSpecMatcher workSpecMatcher = (WorkSpecMatcher) obj;
            workSpecMatcher.getClass();
            if (workSpecMatcher.isApplicable(workSpec) && workSpecMatcher.isSatisfied(workSpecMatcher.timeProvider.now())) {
                arrayList.add(obj);
            }
        }
        if (!arrayList.isEmpty()) {
            Logger.get().debug(WorkTags.CONSTRAINTS_TAG, "Work " + workSpec.id + " constrained by " + IterablesKt.join(arrayList, null, null, null, Functions.ITEM_TO_STRING, 31));
        }
        return arrayList.isEmpty();
    }

    public ValueMap buildData() {
        // Wraps the accumulated HashMap in a ValueMap and passes it through ValueMap.seal before
        // returning it.
        ValueMap values = new ValueMap((HashMap) this.value);
        ValueMap.seal(values);
        return values;
    }

    public void hideKeyboard() {
        // A null view does nothing; otherwise the soft keyboard is hidden for the view's window
        // token, with flags 0.
        View view = (View) this.value;
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public Iterator matchIterator(Splitter splitter, CharSequence charSequence) {
        // The iterator receives this holder along with the splitter and the text.
        return new SplittingIterator(this, splitter, charSequence);
    }

    public void syncOnPlayer() {
        synchronized (((MediaPlayer) this.value)) {
        }
    }

    @Override
    public String getName() {
        return ((MessageSnapshot) this.value).name;
    }

    /**
     * Null values are stored as null. Boxed scalars, String and their object arrays are stored as
     * they are. Primitive arrays are boxed element by element, so int[]{1, 2} becomes Integer[]{1,
     * 2}. Any other class, such as Short or char[], is logged and not stored.
     */
    public void putValue(Object obj, String str) {
        int i2 = 0;
        HashMap map = (HashMap) this.value;
        if (obj == null) {
            map.put(str, null);
            return;
        }
        Class<?> cls = obj.getClass();
        // The class is compared for exact identity, not with instanceof, so only these exact
        // classes count as directly storable.
        if (cls != Boolean.class && cls != Byte.class && cls != Integer.class && cls != Long.class && cls != Float.class && cls != Double.class && cls != String.class && cls != Boolean[].class && cls != Byte[].class && cls != Integer[].class && cls != Long[].class && cls != Float[].class && cls != Double[].class && cls != String[].class) {
            String str2 = ValueMap.TAG;
            if (cls == boolean[].class) {
                boolean[] zArr = (boolean[]) obj;
                Boolean[] boolArr = new Boolean[zArr.length];
                // i2 starts at 0 and is used by one branch only, since each branch returns.
                while (i2 < zArr.length) {
                    boolArr[i2] = Boolean.valueOf(zArr[i2]);
                    i2++;
                }
                map.put(str, boolArr);
                return;
            }
            String str3 = ValueMap.TAG;
            if (cls == byte[].class) {
                byte[] bArr = (byte[]) obj;
                Byte[] bArr2 = new Byte[bArr.length];
                while (i2 < bArr.length) {
                    bArr2[i2] = Byte.valueOf(bArr[i2]);
                    i2++;
                }
                map.put(str, bArr2);
                return;
            }
            String str4 = ValueMap.TAG;
            if (cls == int[].class) {
                int[] iArr = (int[]) obj;
                Integer[] numArr = new Integer[iArr.length];
                while (i2 < iArr.length) {
                    numArr[i2] = Integer.valueOf(iArr[i2]);
                    i2++;
                }
                map.put(str, numArr);
                return;
            }
            String str5 = ValueMap.TAG;
            if (cls == long[].class) {
                long[] jArr = (long[]) obj;
                Long[] lArr = new Long[jArr.length];
                while (i2 < jArr.length) {
                    lArr[i2] = Long.valueOf(jArr[i2]);
                    i2++;
                }
                map.put(str, lArr);
                return;
            }
            String str6 = ValueMap.TAG;
            if (cls == float[].class) {
                float[] fArr = (float[]) obj;
                Float[] fArr2 = new Float[fArr.length];
                while (i2 < fArr.length) {
                    fArr2[i2] = Float.valueOf(fArr[i2]);
                    i2++;
                }
                map.put(str, fArr2);
                return;
            }
            String str7 = ValueMap.TAG;
            if (cls == double[].class) {
                double[] dArr = (double[]) obj;
                Double[] dArr2 = new Double[dArr.length];
                while (i2 < dArr.length) {
                    dArr2[i2] = Double.valueOf(dArr[i2]);
                    i2++;
                }
                map.put(str, dArr2);
                return;
            }
            SuspendUtils.logError("Key ", str, " has invalid type ", cls);
            return;
        }
        map.put(str, obj);
    }

    public void putAllValues(HashMap map) {
        // Each entry goes through putValue, so the same type rules apply; keys must be Strings or
        // the cast fails.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String str = (String) entry.getKey();
            putValue(entry.getValue(), str);
        }
    }

    @Override
    public void onCancel() {
        ((Cancellable) this.value).cancel();
    }

    public void requestFocusAndShow() {
        View focusedChild;
        View view = (View) this.value;
        if (view != null) {
            // A view that is a text editor, or is in edit mode, takes focus itself. Otherwise
            // whatever already has focus in the root is used, and failing that the root's content
            // view.
            if (view.isInEditMode() || view.onCheckIsTextEditor()) {
                view.requestFocus();
                focusedChild = view;
            } else {
                focusedChild = view.getRootView().findFocus();
            }
            if (focusedChild == null) {
                focusedChild = view.getRootView().findViewById(android.R.id.content);
            }
            // The show step is posted only when the chosen view's window has focus, and it runs
            // later on that view's message queue.
            if (focusedChild != null && focusedChild.hasWindowFocus()) {
                focusedChild.post(new ShowRunnable(focusedChild, 24));
            }
        }
    }

    public MultiTypeHolder(ShowRunnable showRunnable) {
        // Kind 16: value is a CopyOnWriteArrayList.
        this.kind = 16;
        this.value = new CopyOnWriteArrayList<>();
        new HashMap();
    }

    /**
     * Writes a protobuf group: a start-group tag (wire type 3), then the message body through the
     * serializer, then the end-group tag (wire type 4). The three writes must stay in this order,
     * or a reader cannot find where the group ends.
     */
    public void writeMessage(int i2, Object obj, MessageSerializer messageSerializer) throws IOException {
        CodedOutput codedOutputProwlBuffer = (CodedOutput) this.value;
        Message message = (Message) obj;
        codedOutputProwlBuffer.writeTag(i2, 3);
        // Writes through the output's owner, which the CodedOutput constructor set to this holder.
        messageSerializer.writeTo(message, codedOutputProwlBuffer.owner);
        codedOutputProwlBuffer.writeTag(i2, 4);
    }

    /**
     * Index 0 is skipped. For every other index i, types[i] picks which parallel array to read: 1
     * long, 2 int, 3 string, 4 bytes, 5 an empty field, and any other code writes nothing. For
     * example, types {0, 3} writes strings[1] under field 1. A null string or byte array at a
     * matching index throws NullPointerException.
     */
    @Override
    public void writeFields(Task2 task2) {
        MessageSnapshot messageSnapshot = (MessageSnapshot) this.value;
        int length = messageSnapshot.types.length;
        for (int i2 = 1; i2 < length; i2++) {
            int i3 = messageSnapshot.types[i2];
            if (i3 != 1) {
                if (i3 != 2) {
                    if (i3 != 3) {
                        if (i3 != 4) {
                            if (i3 == 5) {
                                task2.writeEmpty(i2);
                            }
                        } else {
                            byte[] bytes = messageSnapshot.bytes[i2];
                            bytes.getClass();
                            task2.writeBytes(i2, bytes);
                        }
                    } else {
                        String str = messageSnapshot.strings[i2];
                        str.getClass();
                        task2.writeString(i2, str);
                    }
                } else {
                    // writeInt takes the value first and the index second, unlike the other writer
                    // calls.
                    task2.writeInt(messageSnapshot.ints[i2], i2);
                }
            } else {
                task2.writeLong(i2, messageSnapshot.longs[i2]);
            }
        }
    }

    public MultiTypeHolder(SqliteHelper sqliteHelper) {
        this.kind = 25;
        sqliteHelper.getClass();
        this.value = sqliteHelper;
    }

    /**
     * Rejects a null output, then links the output back to this holder as its owner, which
     * writeMessage depends on.
     */
    public MultiTypeHolder(CodedOutput codedOutputProwlBuffer) {
        this.kind = 5;
        Defaults.requireNonNull(codedOutputProwlBuffer, "output");
        this.value = codedOutputProwlBuffer;
        codedOutputProwlBuffer.owner = this;
    }

    public MultiTypeHolder(boolean z) {
        this.kind = 3;
        this.value = new AtomicBoolean(z);
    }

    /**
     * Picks the insets controller by SDK level: 35 and up, 30 to 34, 26 to 29, or older. All of
     * them share one ViewHolderCompat around the view.
     */
    public MultiTypeHolder(Window window, View view) {
        this.kind = 28;
        ViewHolderCompat viewHolderCompat = new ViewHolderCompat(view);
        if (Build.VERSION.SDK_INT >= 35) {
            this.value = new WindowInsetsApi35(window, viewHolderCompat);
            return;
        }
        if (Build.VERSION.SDK_INT >= 30) {
            this.value = new WindowInsetsApi30(window, viewHolderCompat);
        } else {
            if (Build.VERSION.SDK_INT >= 26) {
                this.value = new WindowInsetsApi26(window, viewHolderCompat);
                return;
            }
            this.value = new WindowInsetsApi(window, viewHolderCompat);
        }
    }

    /**
     * All three arguments are null-checked before the StandardDatabase is built.
     */
    public MultiTypeHolder(DatabaseConfig databaseConfig, SchemaInfo schemaInfo, CreationExtras creationExtras) {
        this.kind = 1;
        databaseConfig.getClass();
        schemaInfo.getClass();
        creationExtras.getClass();
        StandardDatabase standardDatabase = new StandardDatabase(databaseConfig, schemaInfo, creationExtras);
        this.value = standardDatabase;
    }

    /**
     * Builds seven matchers in a fixed order and stores them as an immutable list that
     * allConstraintsMet walks.
     */
    public MultiTypeHolder(ConstraintSpec constraintSpec) {
        this.kind = 29;
        constraintSpec.getClass();
        WorkSpecMatcher[] workSpecMatcherArr = new WorkSpecMatcher[7];
        workSpecMatcherArr[0] = new ConstraintMatcher(constraintSpec.networkState, 0);
        workSpecMatcherArr[1] = new ConstraintMatcher(constraintSpec.charging);
        workSpecMatcherArr[2] = new ConstraintMatcher(constraintSpec.battery, 4);
        workSpecMatcherArr[3] = new ConstraintMatcher(constraintSpec.storage, 2);
        workSpecMatcherArr[4] = new ConstraintMatcher(constraintSpec.storage, 3);
        workSpecMatcherArr[5] = new NetworkMatcher(constraintSpec.storage);
        workSpecMatcherArr[6] = new IdleMatcher(constraintSpec.storage);
        this.value = CollectionsHelper.listOf((Object[]) workSpecMatcherArr);
    }

    /**
     * General form: stores any value under any kind with no checks, so the caller must pair them
     * to match the methods it will use.
     */
    public MultiTypeHolder(Object obj, int i2) {
        this.kind = i2;
        this.value = obj;
    }
}
