// Stand-in for Fabric Loader's @Environment: marks code for one side only (a marker here, nothing is stripped).
package net.fabricmc.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Environment {
    EnvType value();
}
