/* Stand-in for the native SwitchboardAmazonIVS library, whose real half runs in the Switchboard engine. */
#include <jni.h>

static jobject audioDevice, audioBus;

JNIEXPORT void JNICALL
Java_com_talrolio_switchboardamazonivs_audiographnodes_IVSBroadcastSinkNode_init(JNIEnv *env, jobject node, jobject device) {
    audioDevice = (*env)->NewGlobalRef(env, device);
}

JNIEXPORT void JNICALL
Java_com_talrolio_switchboardamazonivs_AmazonIVSExtension_load(JNIEnv *env, jclass extension) {
}

JNIEXPORT void JNICALL
Java_com_talrolio_switchboardamazonivs_AmazonIVSExtension_registerAudioBus(JNIEnv *env, jclass extension, jobject bus) {
    audioBus = (*env)->NewGlobalRef(env, bus);
}
