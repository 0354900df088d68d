// Stand-in for the Unity engine's player activity, which ships inside the engine and no registry
// serves. It is a plain Activity: it runs no engine, scene or renderer.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
