package com.welnelor.design.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welnelor.design.R
import com.welnelor.design.util.noRippleClickable

@Composable
fun CommonTitleView(title: String, modifier: Modifier = Modifier) {
	// The padding calls add up: top 20dp, bottom 4dp, 20dp on each side.
	Row(
		modifier = modifier
			.fillMaxWidth()
			.background(MaterialTheme.colorScheme.background)
			.padding(top = 20.dp, bottom = 4.dp)
			.padding(horizontal = 20.dp)
	) {
		QTextView(
			text = title,
			fontSize = 16.sp,
			fontWeight = FontWeight.SemiBold
		)
	}
}

@Composable
fun CommonFilterWithBottomSheet(
	modifier: Modifier = Modifier,
	selectedFilterIndex: Int = 0,
	filterList: List<String>,
	openBottomSheet: () -> Unit,
) {
	Row(
		modifier = modifier
			.noRippleClickable { openBottomSheet() }
			.padding(
				start = 12.dp,
				top = 7.dp,
				end = 10.dp,
				bottom = 7.dp
			),
		verticalAlignment = Alignment.CenterVertically,
	) {
		QTextView(
			modifier = Modifier
				.padding(end = 4.dp),
			text = filterList.get(selectedFilterIndex),
			fontSize = 14.sp,
			fontWeight = FontWeight.Normal,
			textAlign = TextAlign.Start,
		)
		Image(
			painter = painterResource(id = R.drawable.ic_arrow_down),
			contentDescription = null,
			modifier = Modifier.size(12.dp),
		)
	}
}

@Composable
fun CommonChips(
	selectedChipIndex: Int = 0,
	chipFilterList: List<ChipData>,
	onChipSelected: (index: Int) -> Unit,
) {
	Chips(items = chipFilterList, selectedChipIndex = selectedChipIndex, onChipSelected = { onChipSelected(it) })
}

/**
 * 정보가 나타나는 row를 만드는 컴포저블 함수 입니다.
 *
 * @param title 필수!
 * 제목이 들어가야 합니다. 최대 1줄을 차지합니다. 길이가 일정 길이 이상일경우 ellipsis 처리가 됩니다.
 *
 * @param showClickIcon 필수!
 * icon 사용 유무
 *
 * @param onClickIcon Optional
 * icon 사용할 경우 Custom 한 icon 과 onClickListener 가 필요할 경우 사용
 *
 * @param description Optional
 * 오른쪽에 나타나는 한줄 description 을 의미 합니다. 최대 크기는 유동적 입니다.
 *
 * @param disabled Optional
 * text 들의 disable 사용 유무
 *
 * @param modifier Optional
 * outer modifier - 외부에서 주입
 *
 * @param trailingContent Optional
 * Custom 한 우측 View 가 필요할 경우 사용. 이때 description 과 중첩 처리 가능하니 custom 시 description 무시 필요
 *
 * @param leadingContent Optional
 * Custom 한 좌측 View 가 필요할 경우 사용
 *
 * @param titleTrailingContent Optional
 * Title 우측 View 가 필요할 경우 사용
 *
 * @param titleFontWeight Optional - Default : Light
 * 제목의 font weight. 기본은 Light 입니다.
 *
 * @param descriptionFontWeight Optional - Default : Thin
 * Description 의 font weight. 기본은 Thin 입니다.
 *
 *
 */
@Composable
fun CommonSettingRow(
	title: String,
	showClickIcon: Boolean,
	onClickIcon: (() -> Unit)? = null,
	disabled: Boolean = false,
	modifier: Modifier = Modifier,
	titleFontWeight: FontWeight = FontWeight.Light,
	description: String? = null,
	descriptionFontWeight: FontWeight = FontWeight.Thin,
	titleTrailingContent: @Composable () -> Unit = {},
	leadingContent: @Composable () -> Unit = {},
	trailingContent: @Composable () -> Unit = {},
) {
	// A Box lets the icon sit over the row, aligned to the end and centered vertically.
	Box(
		modifier = modifier.padding(horizontal = 16.dp),
		contentAlignment = Alignment.TopStart
	) {
		// Read once and shared by all three text color choices.
		val colorScheme = MaterialTheme.colorScheme
		Row(
			modifier = Modifier
				.fillMaxWidth()
				.padding(end = if (showClickIcon) 20.dp else 0.dp),
			verticalAlignment = Alignment.CenterVertically,
		) {
			Row(verticalAlignment = Alignment.CenterVertically) {
				// leading
				leadingContent()
				// title
				QTextView(
					modifier = Modifier
						.padding(
							vertical = 16.dp
						),
					text = title,
					fontSize = 16.sp,
					fontWeight = titleFontWeight,
					textAlign = TextAlign.Start,
					color = when (disabled) {
						true -> colorScheme.gray33
						false -> colorScheme.gray71
					},
					maxLines = 1,
					useEllipsize = true
				)
				// title trailing
				titleTrailingContent()
			}
			// Pushes the description and trailing content to the right edge.
			Spacer(modifier = Modifier.weight(1f))
			// description or trailing contents
			Row(verticalAlignment = Alignment.CenterVertically) {
				// When description is null neither branch runs and only trailingContent shows.
				// descriptionFontWeight applies only when the icon is hidden; with the icon the
				// weight is always Normal.
				when {
					showClickIcon && description != null -> {
						Spacer(modifier = Modifier.width(8.dp))
						QTextView(
							modifier = Modifier.weight(1f, false),
							text = description,
							fontSize = 16.sp,
							fontWeight = FontWeight.Normal,
							color = when (disabled) {
								true -> colorScheme.gray33
								false -> colorScheme.gray71
							},
							useEllipsize = true,
							maxLines = 1
						)
					}
					!showClickIcon && description != null -> {
						Spacer(modifier = Modifier.width(8.dp))
						QTextView(
							text = description,
							fontSize = 16.sp,
							fontWeight = descriptionFontWeight,
							color = when (disabled) {
								true -> colorScheme.gray33
								false -> colorScheme.gray71
							},
							useEllipsize = true,
							maxLines = 1
						)
					}
				}
				// This is drawn after either description branch, so both can appear side by side.
				trailingContent() // 오른쪽에 있는 Content 는 CommonSettingRow 밖에서 해결하길 바람
			}
		}

		// click or arrow icon
		if (showClickIcon) {
			// With a handler the icon area becomes a 24dp click target; without one, a 16dp arrow
			// is drawn and the row itself handles no clicks here.
			if (onClickIcon != null) {
				IconButton(
					onClick = { onClickIcon() },
					modifier = Modifier
						.size(24.dp)
						.align(Alignment.CenterEnd),
				) {
				}
			} else {
				QIcon(
					icon = QIcons.ArrowRight,
					size = IconSize.SIZE_16,
					modifier = Modifier.align(Alignment.CenterEnd)
				)
			}
		}
	}
}

@Preview
@Composable
private fun CommonSettingRowPreview() {
	Column(
	) {
		CommonSettingRow(
			title = "Settings",
			showClickIcon = true,
		)
		CommonSettingRow(
			title = "title",
			showClickIcon = true,
			description = "description"
		)
		CommonSettingRow(
			title = "title",
			showClickIcon = false,
			description = "description"
		)

		CommonSettingRow(
			title = "VeryVeryVeryLongLongLonLongLongLongTitle" + "VeryVeryVeryLongLongLonLongLongLongTitle",
			showClickIcon = true
		)

		CommonSettingRow(
			title = "VeryVeryVeryLongLongLonLongLongLongTitle" + "VeryVeryVeryLongLongLonLongLongLongTitle",
			showClickIcon = false
		)

		CommonSettingRow(
			title = "VeryVeryVeryLongLongLonL",
			showClickIcon = false,
			description = "ajajaahaann"
		)
		CommonSettingRow(
			title = "title",
			showClickIcon = true,
			description = "VeryVeryVeryLongLongLonLongLongLongDesc" + "VeryVeryVeryLongLongLonLongLongLon"
		)
	}
}
