/*
 * Lists the app's deployment environments. Each pairs a database-name suffix, a backend base URL,
 * a display name and a color; Color.parseColor turns the hex strings into ints when the enum is
 * first initialised.
 */
package no.callelor.forwarded.common.util.environment

import android.graphics.Color

enum class Environment(val dataBasePostFix : String, val baseUrl : String, val envName : String, val color : Int) {
    Prod(    "",            "https://register.example",          "Produksjon", Color.parseColor("#212121")),
    Stage("-stage", "https://register.stg.example",  "Stage",      Color.parseColor("#03931B")),
    Test(   "-test",   "https://register.tst.example",          "Test",       Color.parseColor("#D50000")),
    Development("-dev", "https://register.utv.example",          "Utvikling",  Color.parseColor("#2962FF"))
}
