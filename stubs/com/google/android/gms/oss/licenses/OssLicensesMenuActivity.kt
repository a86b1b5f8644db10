// Stand-in for Google Play Services' OssLicensesMenuActivity (play-services-oss-licenses; not served
// by Maven Central): lists the libraries named in res/raw/third_party_license_metadata ("start:length
// name" per line) and shows a library's licence, the bytes start..start+length of
// res/raw/third_party_licenses, when it is tapped. The app's manifest must declare it.
package com.google.android.gms.oss.licenses

import android.app.Activity
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.ScrollView
import android.widget.TextView
import com.welnelor.qonnect.R

class OssLicensesMenuActivity : Activity() {
    private var list: ListView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "Open source licenses"
        val licenses = resources.openRawResource(R.raw.third_party_licenses).use { it.readBytes() }
        val entries = resources.openRawResource(R.raw.third_party_license_metadata).bufferedReader().readLines()
            .mapNotNull { line ->
                val (range, name) = line.split(' ', limit = 2).takeIf { it.size == 2 } ?: return@mapNotNull null
                val (start, length) = range.split(':').mapNotNull { it.toIntOrNull() }.takeIf { it.size == 2 } ?: return@mapNotNull null
                name to String(licenses, start, length, Charsets.UTF_8)
            }
            .sortedBy { it.first.lowercase() }
        val list = ListView(this).also { this.list = it }
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, entries.map { it.first })
        list.setOnItemClickListener { _, _, position, _ ->
            title = entries[position].first
            setContentView(ScrollView(this).apply {
                addView(TextView(this@OssLicensesMenuActivity).apply {
                    text = entries[position].second
                    setPadding(32, 32, 32, 32)
                    setTextIsSelectable(true)
                })
            })
        }
        setContentView(list)
    }

    /** Back from a licence returns to the list. */
    @Deprecated("Activity.onBackPressed")
    override fun onBackPressed() {
        val list = list
        if (list != null && list.parent == null) {
            title = "Open source licenses"
            setContentView(list)
        } else {
            super.onBackPressed()
        }
    }
}
