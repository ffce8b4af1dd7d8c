package io.fabric.sdk.android;

/** Stand-in for Fabric's kit type (Fabric is not served): the common type of the kits passed to Fabric.with. */
public abstract class Kit {
}
