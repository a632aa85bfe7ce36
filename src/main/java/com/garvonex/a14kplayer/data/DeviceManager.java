/*
 * Derives a device identifier from the Android ID and the device model. It joins them, hashes the
 * result with SHA-256, keeps the first four digest bytes, and puts "A1PRO" in front of them.
 * getFormattedDeviceId splits that string into 5-4-4 groups. Checked exceptions from the digest
 * lookup are rethrown unchanged through sneakyThrow.
 */
package com.garvonex.a14kplayer.data;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import unnamed.ReceiverDispatcher;

public final class DeviceManager {
    public static final DeviceManager INSTANCE = new DeviceManager();
    public static final int $stable = 0;

    private DeviceManager() {
    }

    /** Formats one byte as two upper-case hex digits. */
    public static CharSequence formatHexByte(byte b) {
        return getDeviceId$lambda$0(b);
    }

    private static final CharSequence getDeviceId$lambda$0(byte b) {
        // For a byte, %X adds 256 to negative values, so (byte) -1 gives "FF" and 10 gives "0A".
        return String.format("%02X", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1));
    }

    /**
     * Returns a stable 13-character device ID: "A1PRO" followed by 8 hex digits
     * derived from the Android ID and the device model.
     */
    public final String getDeviceId(Context context) {
        try {
            context.getClass();
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // A missing Android ID falls back to the literal "unknown", so an ID is still
            // produced.
            if (androidId == null) {
                androidId = "unknown";
            }

            String model = Build.MODEL;
            model.getClass();
            // Strips spaces and upper-cases with Locale.ROOT so the result does not depend on the
            // device language. For example "Pixel 7 Pro" becomes "PIXEL7PRO", and take(6) then
            // keeps "PIXEL7".
            String modelHash = StringsKt.replace(model, " ", "", false).toUpperCase(Locale.ROOT);
            modelHash.getClass();
            String seed = androidId.concat(StringsKt.take(modelHash, 6));

            // Use SHA-256 hash to get a stable result
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // UTF-8 is fixed so the same seed always yields the same digest.
            byte[] seedBytes = seed.getBytes(Charsets.UTF_8);
            seedBytes.getClass();
            byte[] hashBytes = digest.digest(seedBytes);
            hashBytes.getClass();

            // Add 'A1PRO' prefix and take first 4 bytes (8 characters)
            int length = hashBytes.length;
            int index = 0;
            List byteList;
            ArrayList collected;
            // A SHA-256 digest is always 32 bytes, so this branch is the one taken. It collects
            // only the first 4 bytes; the other branches would only matter for digests shorter
            // than 5 bytes.
            if (4 < length) {
                collected = new ArrayList<>(4);
                byteList = collected;
                int hashLength = hashBytes.length;
                int count = 0;
                for (; index < hashLength; index++) {
                    collected.add(Byte.valueOf(hashBytes[index]));
                    if (++count == 4) {
                        break;
                    }
                }
            } else {
                int hashLength = hashBytes.length;
                if (hashLength != 0) {
                    if (hashLength != 1) {
                        collected = new ArrayList<>(hashBytes.length);
                        byteList = collected;
                        int total = hashBytes.length;
                        for (; index < total; index++) {
                            collected.add(Byte.valueOf(hashBytes[index]));
                        }
                    } else {
                        byteList = CollectionsKt.listOf(hashBytes[0]);
                    }
                } else {
                    byteList = CollectionsKt.emptyList();
                }
            }
            // Joins the bytes with no separator, prefix or suffix and no limit (-1). Each byte is
            // rendered by the ReceiverDispatcher(5) transform.
            return "A1PRO".concat(CollectionsKt.joinToString(byteList, "", "", "", -1, "...", new ReceiverDispatcher(5)));
        } catch (Throwable undeclared) {
            // Rethrows the original Throwable, such as NoSuchAlgorithmException, without wrapping
            // it.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns the device ID in XXXXX-XXXX-XXXX format.
     */
    public final String getFormattedDeviceId(Context context) {
        context.getClass();
        // The substring calls need an ID of at least 9 characters, or they throw. A 13-character
        // ID such as "A1PRO1A2B3C4D" becomes "A1PRO-1A2B-3C4D".
        String id = getDeviceId(context);
        // 13 chars → 5-4-4 grouping
        return StringsKt.take(id, 5) + "-" + id.substring(5, 9) + "-" + id.substring(9);
    }

    /**
     * The cast to T is erased, so the original checked exception escapes without a throws clause;
     * the return type only lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
