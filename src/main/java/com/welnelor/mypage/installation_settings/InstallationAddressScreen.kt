/*
 * Shows an installation site's location and address. AddressInfoScreen reads lat, lng and address
 * from AddressState. It adds a fixed-height map only when both coordinates are nonzero, then a
 * rounded box with an address label and the address text. Map places the camera and a single
 * marker on the given point. bitmapFromVector rasterizes a vector drawable so the map can use it
 * as the marker icon.
 */
package com.welnelor.mypage.installation_settings

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import com.welnelor.design.R
import com.welnelor.design.component.Gray25Divider
import com.welnelor.design.component.QTextView
import com.welnelor.design.component.gray16Round12Background
import com.welnelor.design.component.gray71
import com.welnelor.design.theme.isInDemoMode
import com.welnelor.design.util.dpToPx
import com.welnelor.mypage.main.MyPageCommonLabel

@Composable
fun AddressInfoScreen(
    addressState : AddressState
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(vertical = 16.dp),
    ) {
        // A zero coordinate means no location is available, so the map is skipped
        if (addressState.lat != 0.0 && addressState.lng != 0.0) {
            Map(LatLng(addressState.lat, addressState.lng), Modifier.fillMaxWidth())
        }

        Spacer(modifier = Modifier.height(16.dp))

        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            MyPageCommonLabel(stringResource(id = R.string.site_info))

            Column(
                modifier = Modifier
                    .gray16Round12Background()
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp),
            ) {
                QTextView(
                    text = stringResource(id = R.string.address),
                    fontWeight = FontWeight.Light,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Start,
                    color = MaterialTheme.colorScheme.gray71,
                )

                Gray25Divider(thickness = 1.dp)

                QTextView(
                    text = if (isInDemoMode()) "-" else addressState.address.ifBlank { "-" },
                    fontWeight = FontWeight.Thin,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Start,
                    color = MaterialTheme.colorScheme.gray71,
                )
            }
        }
    }
}

@Composable
private fun Map(
    latLng : LatLng,
    modifier: Modifier = Modifier
) {
    val DEFAULT_ZOOM = 15f
    val context = LocalContext.current
    // The zoom is kept with rememberSaveable but is only read here, so the camera starts at zoom
    // 15.
    val cameraZoomState = rememberSaveable { mutableStateOf(DEFAULT_ZOOM) }
    // The initializer runs only when the camera state is first created. A later latLng passed to
    // the same Map therefore does not move the camera.
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(latLng, cameraZoomState.value)
    }

    // Scroll and zoom gestures are off, so the zoom buttons are the only map control this code
    // enables.
    GoogleMap(
        modifier = modifier.height(268.dp),
        cameraPositionState = cameraPositionState,
        uiSettings = MapUiSettings(
            scrollGesturesEnabled = false,
            zoomControlsEnabled = true,
            zoomGesturesEnabled = false,
        ),
        content = {
            Marker(
                state = MarkerState(position = cameraPositionState.position.target),
                icon = bitmapFromVector(context, 42.dp, R.drawable.ic_location_marker)
            )
        }
    )
}

@Composable
private fun bitmapFromVector(
    context: Context,
    size : Dp,
    @DrawableRes vectorResId: Int
): BitmapDescriptor? {
    // A missing drawable yields null, and the Maps library then shows its default marker.
    val drawable = ContextCompat.getDrawable(context, vectorResId)
    if (drawable == null) {
        return null
    }
    // Bounds match the bitmap so the drawable fills it exactly. If dpToPx turns 42.dp into 115.5,
    // toInt truncates it to a 115×115 pixel square.
    drawable.setBounds(0, 0, size.dpToPx().toInt(), size.dpToPx().toInt())
    // ARGB_8888 keeps an alpha channel, so areas outside the icon shape stay transparent on the
    // map.
    val bitmap = Bitmap.createBitmap(size.dpToPx().toInt(), size.dpToPx().toInt(), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    drawable.draw(canvas)

    return BitmapDescriptorFactory.fromBitmap(bitmap)
}
