/*
 * Subclasses FirebaseInitProvider with an empty body, so it adds no behavior of its own.
 */
package com.obletor.dancestudio.swipe.modules.appcore.initializer

import app.init.firebase.FirebaseInitProvider

class MainInitializationContentProvider : FirebaseInitProvider()
