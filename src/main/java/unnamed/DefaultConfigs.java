/*
 * Three shared ForwardingLogger instances built once at class load, differing only in the
 * AppConfig passed and the boolean flag.
 */
package unnamed;

public abstract class DefaultConfigs {
   public static final ForwardingLogger defaultConfig =
           new ForwardingLogger((AppConfig) null, false);
   public static final ForwardingLogger defaultConfigWithFlag =
           new ForwardingLogger((AppConfig) null, true);
   public static final ForwardingLogger ioConfig =
           new ForwardingLogger(AppConfig.IO_CONFIG, false);
}
